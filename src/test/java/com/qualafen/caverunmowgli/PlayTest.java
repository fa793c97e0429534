/*
 * Plays level runs started by the shared play helper and checks them through the GameWorld,
 * GameScreen and Constants statics. It covers a jump on tap, and the score, saved level and high
 * score after the coin target is met, which must survive a new launch. It also covers the run's
 * end when the timer hits zero, lives lost to enemies, and the pause and sound buttons.
 */
package com.qualafen.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Timer;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.gameworld.GameWorld.GameState;
import com.qualafen.caverunmowgli.objects.Enemies;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.screens.MenuScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.Test;

public class PlayTest extends GameTest {

	@Test
	public void aTapJumps() {
		GameWorld world = play();
		waitFor("the boy on his feet", () -> !world.getBoy().isFalling() && !world.getBoy().isJumping());
		tap(400, 240);
		assertTrue(onGame(() -> world.getBoy().isJumping()));
	}

	@Test
	public void takingTheCoinTargetClearsTheLevel() {
		play();
		clearLevel(100);
		// 25 * 30 + 100 * 10 + 500 is 750 + 1000 + 500 = 2250, the value then saved as the high
		// score; 100 is the argument passed to clearLevel.
		assertEquals(25 * 30 + 100 * 10 + 500, Constants.updatedscore);
		assertEquals(2, (int) onGame(AssetLoader::getLevel));
		assertEquals(2250, (long) onGame(AssetLoader::getHighScore));
		assertTrue(GameScreen.HighScore);
		onGame(() -> null);
		onGame(() -> null);
		// One non-image button is left on the stage after the level is cleared; tapping (400, 90)
		// goes to the level list, where the second level now has its label.
		assertEquals(1, buttonsOnStage());
		tap(400, 90);
		waitForScreen(LevelScreen.class);
		TextButton second = levelButtons().get(1);
		assertEquals("2", onGame(() -> second.getText().toString()));
	}

	@Test
	public void aLowerScoreKeepsTheHighScore() {
		// Written to the saved preferences before play starts, so the run begins with this high
		// score to beat.
		savedPrefs().putLong("highScore", 99999).flush();
		play();
		clearLevel(10);
		assertEquals(99999, (long) onGame(AssetLoader::getHighScore));
		assertFalse(GameScreen.HighScore);
	}

	@Test
	public void aNewProcessKeepsTheLevelsClearedBefore() throws InterruptedException {
		play();
		clearLevel(100);
		tap(400, 90);
		waitForScreen(LevelScreen.class);
		// The game is stopped and launched again from the menu; the level cleared before must
		// still show as the second button's label and as the stored level.
		stopGame();
		resetStatics();
		launchToMenu();
		tap(400, 170);
		TextButton second = levelButtons().get(1);
		assertEquals("2", onGame(() -> second.getText().toString()));
		assertEquals(2, (int) onGame(AssetLoader::getLevel));
	}

	@Test
	public void theTimerRunningOutEndsTheRun() {
		play();
		onGame(() -> {
			// Clearing libGDX's shared Timer cancels all its scheduled tasks before leveluptimer
			// is set to zero.
			Timer.instance().clear();
			Constants.leveluptimer = 0;
		});
		waitFor("the run's end", () -> GameWorld.currentState == GameState.LIFEOVER);
	}

	@Test
	public void anEnemyCostsOneLifeNeverBelowZero() {
		GameWorld world = play();
		Enemies[] enemies = world.getScroller().getEnemies();
		onGame(() -> {
			// Both scroll speeds are zeroed before an enemy is reset at the boy's position plus 5
			// on each axis.
			Constants.SCROLL_SPEED_MIN = Constants.SCROLL_SPEED_temp = 0;
			enemies[0].reset(world.getBoy().getX() + 5, world.getBoy().getY() + 5);
		});
		waitFor("the hit", () -> AssetLoader.getExtraLife() == 4);
		onGame(() -> {
			// With lives at zero the second hit is awaited through isScored, as the count cannot
			// drop to show it, and must still read 0.
			AssetLoader.setExtraLife(0);
			enemies[1].reset(world.getBoy().getX() + 5, world.getBoy().getY() + 5);
		});
		waitFor("the second hit", enemies[1]::isScored);
		assertEquals(0, (int) onGame(AssetLoader::getExtraLife));
	}

	@Test
	public void pauseThenResumeOrMenu() {
		play();
		GameScreen level = (GameScreen) screen();
		tap(55, 95);
		assertEquals(GameState.PAUSED, GameWorld.currentState);
		assertTrue(GameScreen.paused);
		// While paused, two non-image buttons are on the stage; (300, 180) resumes and (370, 285)
		// leaves for the menu.
		assertEquals(2, buttonsOnStage());
		tap(300, 180);
		waitFor("the run again", () -> GameWorld.currentState == GameState.RUNNING);
		assertFalse(GameScreen.paused);
		onGame(() -> null);
		tap(55, 95);
		tap(370, 285);
		waitForScreen(MenuScreen.class);
		assertFalse(GameScreen.paused);
		onGame(level::dispose);
	}

	/** The resume and menu buttons of the pause overlay, or the result panel's next button. */
	private static int buttonsOnStage() {
		// Runs on the game side and skips ImageButton, a subclass of Button in scene2d, so only
		// the other buttons are counted.
		return onGame(() -> {
			int buttons = 0;
			for (Actor actor : GameScreen.stage.getActors())
				if (actor instanceof Button && !(actor instanceof ImageButton))
					buttons++;
			return buttons;
		});
	}

	@Test
	public void soundOffAndOn() {
		play();
		// Each tap at (55, 35) flips the sound: the first sets VOLUME to 0 and soundOn to false,
		// the second sets 1 and true.
		tap(55, 35);
		assertEquals(0f, Constants.VOLUME, 0);
		assertFalse(GameScreen.soundOn);
		onGame(() -> null);
		tap(55, 35);
		assertEquals(1f, Constants.VOLUME, 0);
		assertTrue(GameScreen.soundOn);
	}
}
