/*
 * Checks the launch and the menu. The splash is the screen when asset loading ends, and with
 * nothing saved the level reads 1 and the high score 0. Saved zero lives come back by the time
 * elapsed, a resized menu still opens the level list, and the menu leads to the level list and the
 * store and back from each.
 */
package com.qualafen.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.screens.MenuScreen;
import com.qualafen.caverunmowgli.screens.SplashScreen;
import com.qualafen.caverunmowgli.screens.StoreScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;

/** The start, as the README runs it: splash, assets, menu. */
public class StartTest extends GameTest {

	@Test
	public void startsWithTheSplashThenTheMenu() {
		// create() prints this on the game thread once the assets are loaded, before the first frame
		final Screen[] afterLoading = new Screen[1];
		PrintStream out = System.out;
		// System.out is wrapped to note the screen at the moment that line prints, and is put back
		// in finally even if launching throws.
		System.setOut(new PrintStream(out, true) {
			@Override
			public void println(String line) {
				if ("loaded....!".equals(line))
					afterLoading[0] = game().getScreen();
				super.println(line);
			}
		});
		try {
			launchToMenu();
		} finally {
			System.setOut(out);
		}
		assertTrue(afterLoading[0] instanceof SplashScreen);
		assertEquals(1, (int) onGame(AssetLoader::getLevel));
		assertEquals(0, (long) onGame(AssetLoader::getHighScore));
	}

	@Test
	public void livesComeBackByTheTimeSinceTheyRanOut() {
		// 700000 ms holds two whole 300000 ms periods, so zero lives become 2.
		savedPrefs().putInteger("life", 0).putLong("systime", System.currentTimeMillis() - 700000).flush();
		launchToMenu();
		assertEquals(2, (int) onGame(AssetLoader::getExtraLife));
	}

	@Test
	public void underFiveMinutesNoLifeComesBack() {
		// 290000 ms is short of one 300000 ms period, so lives stay at 0.
		savedPrefs().putInteger("life", 0).putLong("systime", System.currentTimeMillis() - 290000).flush();
		launchToMenu();
		assertEquals(0, (int) onGame(AssetLoader::getExtraLife));
	}

	@Test
	public void aResizedMenuStillOpensTheLevels() {
		launchToMenu();
		// Robolectric's qualifiers set the display to 400 by 240 dp, and the resize hands the game
		// the new size, which Gdx.graphics then reports as a width of 400.
		RuntimeEnvironment.setQualifiers("w400dp-h240dp");
		onGame(() -> game().resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		assertEquals(400, Gdx.graphics.getWidth());
		tap(400, 170);
		waitForScreen(LevelScreen.class);
	}

	@Test
	public void theMenuOpensTheLevelsAndTheStoreAndBothLeadBack() {
		launchToMenu();
		tap(400, 170);
		waitForScreen(LevelScreen.class);
		tap(35, 450);
		waitForScreen(MenuScreen.class);
		tap(655, 165);
		waitForScreen(StoreScreen.class);
		tap(35, 460);
		waitForScreen(MenuScreen.class);
	}
}
