/*
 * Runs the per-frame game logic for one boy and one scroll handler: a state machine plus the rules
 * for landing, falling, speed, coins and losing lives. The state is a static field and the flags
 * it drives are statics on GameScreen and Constants, so the static adresume and cancelAd can
 * change play without an instance. update() dispatches on the state each frame, and RUNNING,
 * LIFEOVER and GAMEOVER all go through updateRunning.
 */
package com.qualafen.caverunmowgli.gameworld;

import com.badlogic.gdx.utils.Timer;
import com.qualafen.caverunmowgli.objects.Boy;
import com.qualafen.caverunmowgli.objects.ScrollHandler;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

/**
 * Holds all objects that are relevant to the run of the game.
 */

public class GameWorld {

	public static GameState currentState;

	public static boolean adClosed = false;

	/**
	 * Field initializers run top to bottom, so y and x must stay above caveBoy and scroller, which
	 * use them; the boy starts at x + 20 and y + 74.
	 */
	float y = ScrollHandler.randInt(-70, -30);

	float x = 10;
	private Boy caveBoy = new Boy(x + 20, y + 74, 14, 22, this);
	private ScrollHandler scroller = new ScrollHandler(this, x, y);

	public GameWorld() {
		currentState = GameState.READY;

	}

	public enum GameState {
		READY, RUNNING, LIFEOVER, GAMEOVER, HIGHSCORE, PAUSED, setBOY, RESUME
	}

	public static void adresume() {

		Timer.instance().start();
	
		GameScreen.playSound(true);
		GameScreen.offerAd = true;
		GameScreen.falling = false;
		// The next update puts the boy at y 60, restores SCROLL_SPEED_MIN from SCROLL_SPEED_temp
		// and switches to RUNNING.
		currentState = GameState.setBOY;
		GameScreen.showScore = false;
		Constants.isAlive = true;
		GameScreen.notDead = true;
		GameScreen.adClicked = false;
		
	}

	public static void cancelAd() {

		System.out.println("add cancelled");
		GameScreen.playSound(true);
		GameScreen.falling = false;
		GameScreen.offerAd = false;
		// One or more lives shows the score view, none the no-life view; either way the world
		// halts in LIFEOVER.
		if(AssetLoader.getExtraLife()>=1)
		{
			GameScreen.showScore = true;
			GameScreen.showNoLife = false;
		}
		else
			GameScreen.showNoLife = true;
		
		currentState = GameState.LIFEOVER;
		Constants.isAlive = false;
	}

	public void update(float delta) {

		switch (currentState) {
		case READY:
			updateReady(delta);
			break;
		case RUNNING:
			updateRunning(delta);
			break;
		// The timer stops but updateRunning still runs, holding SCROLL_SPEED_MIN at 0 in these two
		// states.
		case LIFEOVER:
			Timer.instance().stop();
			updateRunning(delta);
			break;
		case GAMEOVER:
			Timer.instance().stop();
			updateRunning(delta);
			break;
		case PAUSED:

			if(!GameScreen.paused){
				break;
			}
			// while paused, falls through to setBOY
			
		case setBOY:
			caveBoy.position.y = 60;
			Constants.SCROLL_SPEED_MIN = Constants.SCROLL_SPEED_temp;
			currentState = GameState.RUNNING;
			break;
			
		case RESUME:
			
			System.out.println("state resume  "+caveBoy.position.y+"-----"+scroller.y+ "74");
			
			currentState=GameState.RUNNING;
			break;
		
		}
	}

	/**
	 * READY does nothing, so a new or restarted world stands still until start() or setState moves
	 * it on.
	 */
	private void updateReady(float delta) {

	}

	public void updateRunning(float delta) {

		if (!GameScreen.paused) {

			scroller.update(delta, ScrollHandler.randInt(1, 10),
					ScrollHandler.randInt(0, 3));
			caveBoy.update(delta);

		}

		// Landing applies only while falling: vertical speed is zeroed and landed() gets the
		// scroller's y.
		if (scroller.collides(caveBoy, scroller) && caveBoy.isAlive()) {

			if (caveBoy.isFalling()) {

				caveBoy.velocity.y = 0;
				caveBoy.landed(x, scroller.y);

			}
		}

		// A fall starts only when no jump, fall or fire state is active, so fall() is not
		// retriggered mid-air.
		if (!scroller.collides(caveBoy, scroller) && caveBoy.isAlive()
				&& !caveBoy.isJumping() && !caveBoy.isFalling()
				&& !caveBoy.isfallFired() && !caveBoy.isFired()
				&& currentState != GameState.GAMEOVER) {
			
			caveBoy.fall();
		}

		// Once a hit ends, a speed above SCROLL_SPEED_temp is pulled back to it; the zeroing below
		// runs after this, so LIFEOVER also ends each frame at 0.
		if (!caveBoy.isHitting()) {
			if (Constants.SCROLL_SPEED_MIN > Constants.SCROLL_SPEED_temp
					&& currentState != GameState.GAMEOVER) {

				Constants.SCROLL_SPEED_MIN = Constants.SCROLL_SPEED_temp;

			}
		}

		scroller.coinCollides(caveBoy);

		if (currentState == GameState.GAMEOVER
				|| currentState == GameState.LIFEOVER) {

			Constants.SCROLL_SPEED_MIN = 0;

		}

		if (scroller.obstacleCollides(caveBoy))
			GameScreen.notjump = false;
		if (!scroller.obstacleCollides(caveBoy))
			GameScreen.notjump = true;

		// Runs on every update where the collision holds. Lives drop by one only in RUNNING and
		// above zero, e.g. 3 become 2; otherwise the count is written back unchanged.
		if (scroller.enemyCollides(caveBoy, scroller)
				&& currentState != GameState.GAMEOVER) {

			Constants.life =AssetLoader.getExtraLife();

			if (Constants.life > 0)
				if(currentState== GameState.RUNNING)
				Constants.life = Constants.life - 1;

			if (Constants.life == 0)
				GameScreen.showNoLife = true;

			AssetLoader.setExtraLife(Constants.life);
			GameScreen.lostLifeSlider();
		}
	}

	public ScrollHandler getScroller() {
		return scroller;
	}

	public Boy getBoy() {
		return caveBoy;
	}

	public void setState(GameState state) {
		currentState = state;
	}

	public void start() {
		currentState = GameState.RUNNING;
	}

	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}

	public boolean isLifeOver() {
		return currentState == GameState.LIFEOVER;
	}

	public boolean isPaused() {
		return currentState == GameState.PAUSED;
	}

	public void restart() {
		currentState = GameState.READY;

	}

	public void resume() {
		currentState = GameState.READY;
	}

	public void stopWorld() {

		scroller.stop();
		Timer.instance().stop();

	}

	/**
	 * Stops the shared timer, freezing the countdown, before reading it.
	 */
	public long getTime() {

		Timer.instance().stop();

		return Constants.leveluptimer;
	}

	public void levelUpTimer() {

		// Runs now and then every second: while leveluptimer is above 0 it drops by one, and
		// SCROLL_SPEED_MIN drops by one while above SCROLL_SPEED_MAX.
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {

				if (Constants.leveluptimer > 0) {
					Constants.leveluptimer--;

					if (Constants.SCROLL_SPEED_MIN > Constants.SCROLL_SPEED_MAX) {

						Constants.SCROLL_SPEED_MIN = Constants.SCROLL_SPEED_MIN - 1;

					}
					

				}

			}
		}, 0, 1);

	}

	public int getSpeedTime() {

		return Constants.speeduptimer;
	}

}
