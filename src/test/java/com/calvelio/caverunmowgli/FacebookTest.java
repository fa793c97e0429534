/*
 * Follows the Facebook and Parse paths through real menu taps. The Facebook and ParseObject
 * classes on the test classpath expose public lists (friends, stories, sent and received requests,
 * saved objects), which the tests fill before launch and read afterwards. It covers login and
 * logout, stored, listed and ranked scores, the status dialog, lives received from friends, and
 * asking friends for a life.
 */
package com.calvelio.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.facebook.Facebook;
import com.parse.ParseObject;
import com.qualafen.caverunmowgli.GameTest;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class FacebookTest extends GameTest {

	/**
	 * One friend, used both as a friend of the player and as the sender of scores and requests.
	 */
	private static final Facebook.User ANN = new Facebook.User("200000000000002", "Ann");

	/**
	 * These lists are static and outlive each test, so every test starts from empty ones.
	 */
	@Before
	public void noOneLoggedIn() {
		Facebook.logOut();
		Facebook.friends.clear();
		Facebook.stories.clear();
		Facebook.sentRequests.clear();
		Facebook.receivedRequests.clear();
		ParseObject.saved.clear();
	}

	private static void idleUi() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog on top, once the UI thread has shown it. */
	private static AlertDialog dialog(String title) {
		// The dialog is created on the UI thread, so that queue has to run before the latest
		// dialog is read.
		idleUi();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** The menu's Facebook button. */
	private static void connect() {
		// The menu's Facebook button; the connection is in place only once the game thread has run
		// the login's posted runnable.
		tap(348, 75);
		idleUi();
		waitFor("the connection", () -> Constants.isconnecttofb);
	}

	@Test
	public void connectThenLogout() {
		Facebook.friends.add(ANN);
		launchToMenu();
		connect();
		assertEquals(Facebook.PLAYER.getId(), onGame(AssetLoader::getFb_ID));
		assertEquals("Local Player", onGame(AssetLoader::getUser));
		assertEquals(1, MainSingleTon.list.size());
		assertEquals("Ann", MainSingleTon.list.get(0).getName());
		// the logout button now stands where the Facebook button was
		tap(345, 70);
		idleUi();
		assertTrue(onGame(() -> !Constants.isconnecttofb));
		assertTrue(MainSingleTon.list.isEmpty());
	}

	@Test
	public void scoresAreStoredThenShownAndRanked() {
		Facebook.friends.add(ANN);
		ParseObject annScore = new ParseObject("Score");
		annScore.put("fbId", ANN.getId());
		annScore.put("name", "Ann");
		annScore.put("level", 1);
		annScore.put("score", 5000);
		// Saved before launch, so the first top-three query already finds the friend's score.
		annScore.saveInBackground();
		launchToMenu();
		connect();
		tap(400, 170);
		tap(levelButtons().get(0));
		AlertDialog top = dialog("Level 1: top three");
		assertEquals("1. Ann  5000", message(top));
		top.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForRun();
		// Clearing level 1 with 100 left stores the player's row as the second saved Score, with a
		// score of 2250, and publishes the high-score story.
		clearLevel(100);
		idleUi();
		List<ParseObject> saved = ParseObject.saved.get("Score");
		assertEquals(2, saved.size());
		assertEquals(Facebook.PLAYER.getId(), saved.get(1).getString("fbId"));
		assertEquals(1, saved.get(1).getInt("level"));
		assertEquals(2250, saved.get(1).getInt("score"));
		assertEquals(Arrays.asList("New high score of 2250 on level 1"), Facebook.stories);
		// Opens the rank dialog: the friend's 5000 beats 2250, and the set holds two ids, so the
		// rank is 2 of 2.
		tap(400, 90);
		AlertDialog rank = dialog("Level 1");
		assertEquals("Your rank: 2 of 2", message(rank));
		rank.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tap(levelButtons().get(0));
		top = dialog("Level 1: top three");
		// The player's new row now appears under the friend's, highest score first.
		assertEquals("1. Ann  5000\n2. Local Player  2250", message(top));
		top.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForRun();
	}

	@Test
	public void theStatusShowsThenALevelWithNoScoresStillPlays() {
		launchToMenu();
		connect();
		tap(400, 170);
		// The status text joins the player's name, level and lives with newlines.
		assertEquals("Local Player\nLevel: 1\nLives: 5", message(dialog("Status")));
		tap(levelButtons().get(0));
		AlertDialog top = dialog("Level 1: top three");
		assertEquals("No scores on this level yet", message(top));
		top.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForScreen(GameScreen.class);
	}

	@Test
	public void livesSentByFriendsAddOneEachUpToFive() {
		List<String> toPlayer = Arrays.asList(Facebook.PLAYER.getId());
		Facebook.receivedRequests.add(new Facebook.AppRequest(ANN.getId(), toPlayer, "A life for you", "life"));
		Facebook.receivedRequests.add(new Facebook.AppRequest(ANN.getId(), toPlayer, "Another life", "life"));
		// Data other than "life" gives no life, but logIn still deletes the request.
		Facebook.receivedRequests.add(new Facebook.AppRequest(ANN.getId(), toPlayer, "Come and play", "invite"));
		launchToMenu();
		onGame(() -> AssetLoader.setExtraLife(4));
		connect();
		// Waits for the gotlife runnables that logIn posted after the login itself.
		onGame(() -> null);
		// Starting from 4 lives, two life requests end at 5.
		assertEquals(5, (int) onGame(AssetLoader::getExtraLife));
		assertTrue(Facebook.receivedRequests.isEmpty());
	}

	@Test
	public void askingForALifeLogsInAndSendsTheFriendsARequest() {
		Facebook.friends.add(ANN);
		openWithNoLives();
		// The no-lives screen's button for asking friends; asklife logs in first because nobody is
		// connected.
		tap(379, 185);
		idleUi();
		waitFor("the connection", () -> Constants.isconnecttofb);
		idleUi();
		assertEquals(1, Facebook.sentRequests.size());
		assertEquals("life", Facebook.sentRequests.get(0).data);
		// The request goes to every friend in the list, which the login has just filled.
		assertEquals(Arrays.asList(ANN.getId()), Facebook.sentRequests.get(0).to);
		assertEquals("Asked your friends for a life", ShadowToast.getTextOfLatestToast());
	}
}
