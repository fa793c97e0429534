/*
 * Starts from the screen openWithNoLives leaves, waits for lives to reach one and reads the toast
 * that comes with it. It then sets four lives with a saved time 400000 ms back and resizes, which
 * brings five lives and the level list. A tap at (35, 460) also leads back to the level list.
 */
package com.qualafen.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NoLifeScreenTest extends GameTest {

	@Test
	public void theCountdownAddsALifeAndAtFiveReturnsToTheLevels() {
		openWithNoLives();
		waitFor("a life", () -> AssetLoader.getExtraLife() == 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("You got a new life!", ShadowToast.getTextOfLatestToast());
		// the player comes back after more than five minutes away
		onGame(() -> {
			AssetLoader.setExtraLife(4);
			AssetLoader.setSystemTime(System.currentTimeMillis() - 400000);
			game().resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		});
		waitForScreen(LevelScreen.class);
		assertEquals(5, (int) onGame(AssetLoader::getExtraLife));
	}

	@Test
	public void backReturnsToTheLevels() {
		openWithNoLives();
		tap(35, 460);
		waitForScreen(LevelScreen.class);
	}
}
