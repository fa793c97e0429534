package com.qualafen.caverunmowgli;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.calvelio.caverunmowgli.AndroidLauncher;
import com.calvelio.caverunmowgli.MainSingleTon;
import com.badlogic.gdx.utils.Timer;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.gameworld.GameWorld.GameState;
import com.qualafen.caverunmowgli.objects.Coins;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.screens.MenuScreen;
import com.qualafen.caverunmowgli.screens.NoLiFeScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts AndroidLauncher as the manifest does and drives the game on its own thread: taps go to
 * the input processor the game set, in stage units of the 800 x 480 screen this test runs on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected ActivityController<AndroidLauncher> controller;

	@Before
	public void resetStatics() {
		Constants.isLoad = true;
		Constants.isconnecttofb = false;
		Constants.currentLevel = 0;
		Constants.lifealive = true;
		Constants.islifeover = false;
		LevelScreen.statusDisplay = true;
		MainSingleTon.notificationActionNeeded = false;
		MainSingleTon.notificationJsonData = null;
		MainSingleTon.list.clear();
	}

	/** The game's saved preferences, as the game will find them when it starts. */
	protected HeadlessPreferences savedPrefs() {
		return new HeadlessPreferences(new FileHandle(new File(RuntimeEnvironment.getApplication().getFilesDir(), "CaveRun90")));
	}

	protected AndroidLauncher launch() {
		return launch(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
	}

	protected AndroidLauncher launch(Intent intent) {
		controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
		return controller.get();
	}

	/** Launches and waits for the menu, after the splash screen. */
	protected AndroidLauncher launchToMenu() {
		AndroidLauncher launcher = launch();
		waitForScreen(MenuScreen.class);
		return launcher;
	}

	@After
	public void stopGame() throws InterruptedException {
		if (controller == null)
			return;
		controller.pause().stop().destroy();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("HeadlessApplication"))
				t.join(10000);
	}

	protected static CaveRunGame game() {
		return (CaveRunGame) Gdx.app.getApplicationListener();
	}

	/** Runs on the game thread and waits for the answer. */
	protected static <T> T onGame(Callable<T> call) {
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = call.call();
			} catch (Throwable t) {
				error[0] = t;
			}
			done.countDown();
		});
		try {
			assertTrue("the game thread did not answer", done.await(10, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (error[0] != null)
			throw new AssertionError(error[0]);
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	protected static void onGame(Runnable run) {
		onGame(() -> {
			run.run();
			return null;
		});
	}

	/** Waits for a condition read on the game thread, letting the UI thread run meanwhile. */
	protected static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (onGame(condition::getAsBoolean))
				return;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	protected static Screen screen() {
		return onGame(() -> game().getScreen());
	}

	protected static void waitForScreen(Class<? extends Screen> type) {
		waitFor(type.getSimpleName(), () -> type.isInstance(game().getScreen()));
	}

	/** A level starts its run two seconds after its screen is made. */
	protected static void waitForRun() {
		waitForScreen(GameScreen.class);
		waitFor("the run", () -> GameWorld.currentState == GameWorld.GameState.RUNNING);
	}

	/** A tap, in stage units, on what the game takes input from. */
	protected static void tap(float x, float y) {
		onGame(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			int sx = Math.round(x * Gdx.graphics.getWidth() / Constants.APP_WIDTH);
			int sy = Math.round((Constants.APP_HEIGHT - y) * Gdx.graphics.getHeight() / Constants.APP_HEIGHT);
			input.touchDown(sx, sy, 0, 0);
			input.touchUp(sx, sy, 0, 0);
		});
	}

	/** A tap on the middle of an actor of the stage that takes input. */
	protected static void tap(Actor actor) {
		Vector2 middle = onGame(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		tap(middle.x, middle.y);
	}

	/** The level screen's 50 level buttons, in order. */
	protected static List<TextButton> levelButtons() {
		waitForScreen(LevelScreen.class);
		// the grid is laid out when the stage is first drawn
		onGame(() -> null);
		return onGame(() -> {
			List<TextButton> buttons = new ArrayList<TextButton>();
			collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), buttons);
			return buttons;
		});
	}

	private static void collect(Group group, List<TextButton> buttons) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof TextButton)
				buttons.add((TextButton) actor);
			else if (actor instanceof Group)
				collect((Group) actor, buttons);
		}
	}

	/** From the menu into level 1, until the run starts. */
	protected GameWorld play() {
		launchToMenu();
		tap(400, 170);
		tap(levelButtons().get(0));
		waitForRun();
		return world();
	}

	/** Takes the level's coins with the given time left, and lets the result panel come in. */
	protected static void clearLevel(int timeLeft) {
		onGame(() -> {
			Timer.instance().clear();
			Constants.leveluptimer = timeLeft;
			Coins.Collected_coins = Constants.Target_coins;
		});
		waitFor("the level's end", () -> GameWorld.currentState == GameState.GAMEOVER);
		onGame(() -> GameScreen.stage.act(2000));
		waitFor("the result panel", () -> GameScreen.resultShown);
	}

	/** From the menu, with no lives left and no time on the countdown, into level 1. */
	protected void openWithNoLives() {
		launchToMenu();
		onGame(() -> {
			AssetLoader.setIsRunFirst(true);
			AssetLoader.setExtraLife(0);
			AssetLoader.setCountdowntime(0);
		});
		tap(400, 170);
		tap(levelButtons().get(0));
		waitForScreen(NoLiFeScreen.class);
	}

	/** The world of the running level. */
	protected static GameWorld world() {
		return onGame(() -> {
			Field field = GameScreen.class.getDeclaredField("world");
			field.setAccessible(true);
			return (GameWorld) field.get(game().getScreen());
		});
	}
}
