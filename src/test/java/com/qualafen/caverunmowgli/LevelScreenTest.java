/*
 * Opens the level list from the menu with a tap at (400, 170) and checks it. On a first run there
 * are 50 level buttons and five lives, and only the first button is labelled. That button starts
 * level 1 with a timer of 360, a speed of -50 and a target of 25 coins, while tapping the
 * unlabelled second one leaves the level list on screen.
 */
package com.qualafen.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.Test;

import java.util.List;

public class LevelScreenTest extends GameTest {

	@Test
	public void theFirstRunGivesFiveLivesAndLevelOneStartsWithItsTimerSpeedAndTarget() {
		launchToMenu();
		tap(400, 170);
		List<TextButton> levels = levelButtons();
		assertEquals(50, levels.size());
		assertEquals(5, (int) onGame(AssetLoader::getExtraLife));
		assertEquals("1", onGame(() -> levels.get(0).getText().toString()));
		assertEquals("", onGame(() -> levels.get(1).getText().toString()));
		tap(levels.get(0));
		waitForRun();
		assertEquals(1, Constants.selected_level);
		assertEquals(360, Constants.leveluptimer_temp);
		assertEquals(-50f, Constants.SCROLL_SPEED_temp, 0);
		assertEquals(25, Constants.Target_coins);
	}

	@Test
	public void aLockedLevelDoesNotStart() {
		launchToMenu();
		tap(400, 170);
		tap(levelButtons().get(1));
		onGame(() -> null);
		assertTrue(screen() instanceof LevelScreen);
	}

	@Test
	public void withNoLivesALevelOpensTheNoLivesScreen() {
		openWithNoLives();
	}
}
