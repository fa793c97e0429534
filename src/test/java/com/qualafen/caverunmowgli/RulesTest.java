/*
 * Checks two tables against the game: each level's settings as LevelScreen.playGame leaves them in
 * Constants, and the lives game().create() restores from a saved run-out time. Before the level
 * table runs, the first-run flag is set, currentLevel is set to 50, lives are set to zero, and the
 * level list is opened.
 */
package com.qualafen.caverunmowgli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.Test;

/** The rules the jobs rest on: each level's timer, speed and coin target, and the lives' refill. */
public class RulesTest extends GameTest {

	@Test
	public void eachLevelGetsItsTimerAndItsBandsSpeedAndCoinTarget() {
		launchToMenu();
		onGame(() -> {
			AssetLoader.setIsRunFirst(true);
			Constants.currentLevel = 50;
			AssetLoader.setExtraLife(0);
		});
		tap(400, 170);
		levelButtons();
		LevelScreen levels = (LevelScreen) screen();
		// Levels 1 to 10 run from -50 to -70 for 25 coins, and each later band of ten is 10 faster
		// at both ends and needs 10 more coins. The timer is 360 on levels 1, 11, 21, 31 and 41,
		// 330 on levels 2, 10, 20, 40 and 50, and 120 on level 9.
		int[][] expected = {
				// level, timer, speed, top speed, coin target
				{ 1, 360, -50, -70, 25 }, { 2, 330, -50, -70, 25 }, { 9, 120, -50, -70, 25 }, { 10, 330, -50, -70, 25 },
				{ 11, 360, -60, -80, 35 }, { 20, 330, -60, -80, 35 }, { 21, 360, -70, -90, 45 },
				{ 31, 360, -80, -100, 55 }, { 40, 330, -80, -100, 55 }, { 41, 360, -90, -110, 65 }, { 50, 330, -90, -110, 65 } };
		for (int[] row : expected) {
			int[] got = onGame(() -> {
				levels.playGame(row[0]);
				return new int[] { Constants.selected_level, Constants.leveluptimer, (int) Constants.SCROLL_SPEED_MIN,
						(int) Constants.SCROLL_SPEED_MAX, Constants.Target_coins };
			});
			assertArrayEquals("level " + row[0], row, got);
			assertEquals(Constants.leveluptimer, Constants.leveluptimer_temp);
		}
	}

	@Test
	public void livesComeBackOneEachFiveMinutesUpToFiveOnlyWhenTheyRanOut() {
		launchToMenu();
		// From zero lives one comes back per whole 300000 ms, up to five: 899000 ms gives 2 and
		// 900000 gives 3. With 2 lives left, none come back.
		long[][] steps = {
				// lives, ms since they ran out, lives after the start
				{ 0, 299000, 0 }, { 0, 300000, 1 }, { 0, 899000, 2 }, { 0, 900000, 3 }, { 0, 1200000, 4 },
				{ 0, 1500000, 5 }, { 0, 9000000, 5 }, { 2, 9000000, 2 } };
		for (long[] step : steps) {
			int lives = onGame(() -> {
				AssetLoader.setExtraLife((int) step[0]);
				AssetLoader.setSystemTime(System.currentTimeMillis() - step[1]);
				game().create();
				return AssetLoader.getExtraLife();
			});
			assertEquals(step[0] + " lives, " + step[1] + " ms", step[2], lives);
		}
	}
}
