/*
 * Drives the game through its ad hooks. It checks that the banner is shown on the menu and hidden
 * in a level, that a cleared level uses up the loaded interstitial, and that the video offered
 * after a fall either continues the run or ends it. It uses GameTest's launch and game-thread
 * helpers and reads views and dialogs after idling the main looper, which runs the launcher's
 * runOnUiThread work.
 */
package com.calvelio.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.qualafen.caverunmowgli.GameTest;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.gameworld.GameWorld.GameState;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.screens.NoLiFeScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsTest extends GameTest {

	private static void idleUi() {
		// Runs the work queued on the UI thread, so views and dialogs reflect the game's latest
		// calls.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the boy into the side of a platform, and answers the video offer that follows. */
	private static void fallAndAnswer(GameWorld world, int button) {
		onGame(() -> world.getScroller().getPlatform_0()[0].reset(world.getBoy().getX(), world.getBoy().getY() - 60));
		// The offer counts as made once the world is in LIFEOVER and GameScreen.offerAd has gone
		// false.
		waitFor("the video offer", () -> GameWorld.currentState == GameState.LIFEOVER && !GameScreen.offerAd);
		idleUi();
		AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Watch a video to continue?", shadowOf(offer).getMessage().toString());
		// The click runs the dialog's listener, which posts the answer to the game thread.
		offer.getButton(button).performClick();
	}

	@Test
	public void theBannerShowsOnTheMenuAndHidesWhenALevelStarts() {
		AndroidLauncher launcher = launchToMenu();
		idleUi();
		assertEquals(View.VISIBLE, launcher.adView.getVisibility());
		// The menu button that leads to the level screen, as in play().
		tap(400, 170);
		tap(levelButtons().get(0));
		waitForRun();
		idleUi();
		assertEquals(View.GONE, launcher.adView.getVisibility());
	}

	@Test
	public void anInterstitialIsShownWhenALevelIsCleared() {
		play();
		AndroidLauncher launcher = controller.get();
		idleUi();
		assertTrue(launcher.interstitial.isLoaded());
		clearLevel(100);
		idleUi();
		// Showing the ad after the clear uses it up, so it no longer reports as loaded.
		assertFalse(launcher.interstitial.isLoaded());
	}

	@Test
	public void watchingTheVideoAfterAFallContinuesTheRun() {
		GameWorld world = play();
		fallAndAnswer(world, DialogInterface.BUTTON_POSITIVE);
		idleUi();
		waitFor("the run again", () -> GameWorld.currentState == GameState.RUNNING);
		assertTrue(Constants.isAlive);
		assertTrue(screen() instanceof GameScreen);
	}

	@Test
	public void decliningTheVideoShowsTheGameOverPanelWithRetry() {
		GameWorld world = play();
		fallAndAnswer(world, DialogInterface.BUTTON_NEGATIVE);
		waitFor("the game-over panel", () -> GameScreen.showScore);
		// An empty round trip waits until everything already posted to the game thread has run, so
		// the panel is in place before the tap.
		onGame(() -> null);
		tap(400, 77);
		waitForScreen(LevelScreen.class);
	}

	@Test
	public void decliningTheVideoWithNoLivesLeftOpensTheNoLivesScreen() {
		GameWorld world = play();
		// With one life left, declining takes it, and 0 lives leads to the no-lives screen.
		onGame(() -> AssetLoader.setExtraLife(1));
		fallAndAnswer(world, DialogInterface.BUTTON_NEGATIVE);
		waitForScreen(NoLiFeScreen.class);
		assertEquals(0, (int) onGame(AssetLoader::getExtraLife));
	}
}
