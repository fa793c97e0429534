/*
 * Runs one play session of a level. The constructor builds two scene2d stages that share one
 * stretch viewport camera and sprite batch, plus a world and its renderer, and routes input
 * through a multiplexer to both stages and then the world's input handler. Each render frame
 * advances the world unless paused and draws it. It then reads static flags and Constants to
 * choose what to show: the running controls, a pause overlay, the lost-life or no-life path, or
 * the level-clear result with its score. Much of the state sits in public static fields, so it is
 * shared by every instance and survives from one GameScreen to the next. On Android, ads and
 * Facebook calls go through game.fbinterface.
 */
package com.qualafen.caverunmowgli.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.gameworld.GameRenderer;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.gameworld.GameWorld.GameState;
import com.qualafen.caverunmowgli.objects.Coins;
import com.qualafen.caverunmowgli.objects.LevelResultSlider;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;
import com.qualafen.caverunmowgli.utils.InputHandler;

public class GameScreen implements Screen {

    /**
     * Gates the single ad dialog offered after a fall; render clears it once callAdDialog is
     * called, and show and callAd set it back to true.
     */
    public static boolean offerAd=true;

	/**
	 * The constructor replaces both static stages with viewport-backed ones, so code running
	 * before construction sees plain default stages.
	 */
	public static Stage stage = new Stage();
	public static Stage stage1 = new Stage();
	private SpriteBatch batcher;
	private OrthographicCamera camera;

	public static boolean notjump = true;
	public static boolean paused = false;
	public static boolean falling = false;
	public static boolean ShowStatus = true;
	public static boolean showScore = false;

	public static boolean showNoLife = false;
    public static boolean levelCleared=true;


	public static boolean fromfalling = false;
	public static boolean fromvideoFail = false;
	public static boolean fromShare1 = false;
	public static boolean fromShare2 = false;
	/**
	 * Static and overwritten by each constructor call; the static methods switchScreen and callAd
	 * reach fbinterface through it.
	 */
	private static CaveRunGame game;
	/**
	 * levelNumber and score are computed once, in the level-clear block of render, then drawn by
	 * the result panel and passed to switchScreen.
	 */
	private static int levelNumber;
	private static long score = 0;
	public static boolean resultShown = false;
	public static boolean highScore ;
	public static boolean levelClear;
	public static boolean adClosestatus;
	public static boolean fromLevel = false;

    public static boolean notDead = true;

	public static boolean soundOn = false;

	public static boolean HighScore = false;
	private static float runTime;

	private static LevelResultSlider levelResultSlider;

	public static boolean boost = true;
	public static boolean showAd = true;

	public static boolean onFloor=false;

	/**
	 * Each of these lets a one-shot call happen once per screen (storing the score, showing the
	 * interstitial); the constructor resets both to true.
	 */
	public static boolean stored=true,adCalled=true;
	public static boolean highscoreCalled=false;

    public static boolean adseen=false;

    public static boolean adClicked=false;

    public static boolean runTimer=true;

	public ImageButton sound_On, sound_Off, pause;
	/**
	 * render runs every frame, so this keeps the pause and sound listeners from being added again
	 * on later frames, where they would stack.
	 */
	private boolean buttonsListening = false;
	public TextureAtlas pause_atlas;
	public TextureAtlas resume_atlas;

	Animation animation;

	/**
	 * SLILDER VARIABLE
	 **/

	private Button next, resumebtn, menubtn;
	private Image pauseImage;

	private long StartTime = System.currentTimeMillis();
	private long EndTime = StartTime;
	private long difference = 0;
	/**
	 * Derived from score with long integer division before widening to float: a score of 1000
	 * gives 500 + 250 = 750, and distance1 becomes 2250.
	 */
	private float distance;
	private int distance1;

	/**
	 * Snapshot of the selected level taken when the object is created; the level-clear block
	 * overwrites it.
	 */
	private int prelevel = Constants.selected_level;

	private Skin pauseSkin = null;

	/** Requred Game Objects **/
	private GameWorld world;
	private GameRenderer renderer;

    /**
     * Resets static flags that a previous session may have left set. paused is not among them, so
     * the menu button clears it before leaving. The batcher comes first because both stages draw
     * with it, and the multiplexer needs the stages and the world.
     */
    public GameScreen(CaveRunGame game) {

        falling = false;
        Constants.lifealive = true;
        pauseSkin = new Skin();
        highscoreCalled=false;
		batcher = new SpriteBatch();
        System.out.println("game screen attached");

		this.game = game;

        if(Constants.deviceTypeAndroid) {
            game.fbinterface.loadAdmob();
            game.fbinterface.destroybanner();
        }

		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameWidth = 136;
		// Keeps the screen's aspect ratio at a fixed width of 136 units: 1280x720 gives 720 /
		// (1280 / 136) = 76.5, which becomes 76 when cast for the renderer.
		float gameHeight = screenHeight / (screenWidth / gameWidth);

		camera = new OrthographicCamera();
		// y points up and both stages share this camera, so every actor position below is in
		// APP_WIDTH by APP_HEIGHT units.
		camera.setToOrtho(false, Constants.APP_WIDTH, Constants.APP_HEIGHT);
		stage = new Stage(new StretchViewport(Constants.APP_WIDTH,
				Constants.APP_HEIGHT, camera), batcher);
		stage1 = new Stage(new StretchViewport(Constants.APP_WIDTH,
				Constants.APP_HEIGHT, camera), batcher);
		world = new GameWorld();
		renderer = new GameRenderer(world, (int) gameHeight, game);

		Constants.start = true;

		levelResultSlider = new LevelResultSlider();

		// Every drawable name later looked up in pauseSkin must be a region in this pack, because
		// Skin.getDrawable throws for an unknown name.
		pause_atlas = new TextureAtlas("data/button.pack");
		pauseSkin.addRegions(pause_atlas);

		// Background Music Sound

		sound_On = new ImageButton(pauseSkin.getDrawable("musicOff2"));
		// Each sound button carries the icon of the state it switches to. sound_On is the one
		// shown while music is off, and touching it turns music on.
		sound_Off = new ImageButton(pauseSkin.getDrawable("musicOn2"));
		pause = new ImageButton(pauseSkin.getDrawable("pause-hd"));

		InputMultiplexer multiplexer = new InputMultiplexer();
		// InputMultiplexer stops at the first processor that handles an event, so the InputHandler
		// only gets touches that neither stage consumes.
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(stage1);
		multiplexer.addProcessor(new InputHandler(world));
		Gdx.input.setInputProcessor(multiplexer);
        showNoLife=false;
        levelCleared=true;

        adClicked = false;
        runTimer = true;
        stored=true;
        adCalled=true;
        adseen=false;
        notDead = true;

		// starting returns at once; its work runs about two seconds later on the render thread,
		// after the volume and music set below.
		starting();
		Constants.VOLUME = 1;
		soundOn = true;

		// This plays only because soundOn was set true on the line above. playSound ignores a true
		// argument while soundOn is false.
		playSound(true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// runTime is private static and never reset here, so it keeps growing across GameScreen
		// instances. It feeds renderer.render, stage.act and the slider fade-out lengths.
		runTime += delta;
        // While paused the world is drawn but not updated, so the frozen scene stays behind the
        // pause overlay.
        if (!paused) {
		    world.update(delta);
        }
		renderer.render(runTime);

		// stop scrolling once the game or the life is over

        if(world.currentState == GameWorld.GameState.GAMEOVER || world.currentState == GameWorld.GameState.LIFEOVER){
            // Scroll speed is zeroed here and in several other branches; only the resume button
            // restores it, from SCROLL_SPEED_temp.
            Constants.SCROLL_SPEED_MIN=0;
        }
        stage.act(runTime);
        stage.draw();

		// resultShown is set by the slider callbacks once their action sequence finishes. From then
		// on input goes only to stage, so stage1 and the InputHandler no longer get touches.
		if (resultShown) {
			Gdx.input.setInputProcessor(stage);

			// The next button is made, and given its listener, on the panel's first frame only.
			boolean newNext = next == null;
			if (newNext) {
				Button.ButtonStyle buttonStyleback = new Button.ButtonStyle();
				buttonStyleback.up = pauseSkin.getDrawable("next_hdpi");
				next = new Button(buttonStyleback);
			}

			// HighScore is set by whichever slider callback ran, and it picks which of the two
			// layouts is drawn.
			if (HighScore) {
				switch (Gdx.app.getType()) {
                    case Android:
                        // highscoreCalled limits the story post to one per screen; the constructor
                        // resets it.
                        if(Constants.isconnecttofb && !highscoreCalled){
                            game.fbinterface.sethighscoreStory(Constants.selected_level-1, (int)AssetLoader.getHighScore());
                            highscoreCalled=true;
                        }
                        break;
                    default:
                        break;
                    }

				batcher.begin();
				AssetLoader.font1.draw(batcher, "Level :" + levelNumber, 275,
						474);
				AssetLoader.font_high.draw(batcher, "High Score...." + ":"
						+ score, 100, 310);
				batcher.end();
				next.setX(320);
				next.setY(60);

			} else {
				// LEVEL UP

				batcher.begin();
				AssetLoader.font1.draw(batcher, "Level :" + levelNumber, 312,
						467);
				// Distance, collected coins, level and score are drawn in one column at x 500,
				// from top to bottom.
				AssetLoader.font1.draw(batcher, "" + distance1, 500, 418);
				AssetLoader.font1.draw(batcher, "" + Coins.Collected_coins,
						500, 357);
				AssetLoader.font1.draw(batcher, "" + levelNumber, 500, 298);
				AssetLoader.font1.draw(batcher, "" + score, 500, 220);
				batcher.end();
				next.setX(320);
				next.setY(50);
			}

			// LEVEL UP CLICKING
			if (newNext) next.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

                    // Both platforms clear and stop the global Timer before leaving, so tasks
                    // scheduled for this level do not run in the next screen. Android first shows
                    // the top-three ranking when connected.
                    switch (Gdx.app.getType()) {
                        case Android:
                            if (Constants.deviceTypeAndroid) {
                                switchScreen();
                            }
                            ShowStatus = false;
                            game.setScreen(new LevelScreen(game));
                            Timer.instance().clear();
                            Timer.instance().stop();
                            break;
                        case Desktop:
                            game.setScreen(new LevelScreen(game));
                            Timer.instance().clear();
                            Timer.instance().stop();
                            break;
                        default:
                            break;
                    }

				}
			});

			// Adding it every frame does no harm, because scene2d's addActor first removes the
			// actor from its current parent.
			stage.addActor(next);

		} else if (!world.isLifeOver() && !world.isGameOver()) {
			// sound and pause setting

			if (soundOn) {

				sound_On.setVisible(false);
				sound_Off.setVisible(true);
				pause.setVisible(true);

			} else {
				sound_On.setVisible(true);
				sound_Off.setVisible(false);
				pause.setVisible(true);
			}

			sound_On.setPosition(30, 10);
			sound_Off.setPosition(30, 10);
			pause.setX(30);
			pause.setY(70);

			// button listeners, added on the first frame only
			if (!buttonsListening) pause.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Besides the state change, paused = true is what stops world.update in
					// render. Hiding the pause button and the visible sound button keeps them off
					// the overlay.
					world.setState(GameWorld.GameState.PAUSED);
					Constants.SCROLL_SPEED_MIN=0;
					pause.setVisible(false);

					if (soundOn) {
						sound_Off.setVisible(false);
					} else {
						sound_On.setVisible(false);
					}
					Timer.instance().stop();
					pauseSlider();
					paused = true;
				}
			});

			if (!buttonsListening) sound_On.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					// start the sound
					if (Constants.VOLUME == 0) {
						Constants.VOLUME = 1;
						soundOn = true;
						playSound(true);

					}

				}
			});

			if (!buttonsListening) sound_Off.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					// stop the sound
					if (Constants.VOLUME > 0) {
						Constants.VOLUME = 0;
						soundOn = false;
						playSound(false);
					}

				}
			});

			buttonsListening = true;
			stage.addActor(sound_On);
			stage.addActor(sound_Off);
			stage.addActor(pause);
		}

		// If the player is about to die or the game is halted
		if (!Constants.isAlive || world.isLifeOver() || world.isGameOver()
				|| world.isPaused()) {
			pause.setVisible(false);
			sound_On.setVisible(false);
			sound_Off.setVisible(false);
            Constants.SCROLL_SPEED_MIN=0;

		}
		// The countdown reaching exactly 0 without the target coins ends the life. A cleared level
		// sets the timer to -1, so this never fires after a clear.
		if (Constants.leveluptimer == 0
                && Coins.Collected_coins != Constants.Target_coins) {
			world.setState(GameState.LIFEOVER);
			world.stopWorld();
		}
		// FOR AD ON FALLING
		if (falling) {
			if(offerAd) {
				if (Coins.Collected_coins != Constants.Target_coins) {
					switch (Gdx.app.getType()) {
						case Desktop:
							falling = false;
							showScore = true;
							break;

						case Android:
							Constants.SCROLL_SPEED_MIN=0;
							world.setState(GameState.LIFEOVER);
							Timer.instance().stop();
							if (offerAd) {
								adClicked = false;
								game.fbinterface.callAdDialog();
								fromfalling = true;
								offerAd = false;
							}
							break;
						default:
							break;
					}
				}
			}
		}
		// On Desktop the no-life screen opens as soon as extra lives reach zero. The Android path
		// below also waits for showNoLife.
		switch (Gdx.app.getType()) {
		case Desktop:
			if (AssetLoader.getExtraLife() == 0) {
				Constants.islifeover = true;
				AssetLoader.setCountdowntime(300000);
				game.setScreen(new NoLiFeScreen(game));
			}
			break;

		default:
			break;
		}

		if (AssetLoader.getExtraLife() == 0 && showNoLife) {

			switch (Gdx.app.getType()) {

            case Android:
                Constants.islifeover = true;
                AssetLoader.setCountdowntime(300000);
                Timer.instance().clear();
                game.setScreen(new NoLiFeScreen(game));
                break;
            case Desktop:
                Constants.islifeover = true;
                AssetLoader.setCountdowntime(300000);
                game.setScreen(new NoLiFeScreen(game));
                break;

            default:
                break;
            }
		}

		// Level cleared while the player is alive
		if (Constants.leveluptimer > 0 && AssetLoader.getExtraLife() > 0 && Coins.Collected_coins == Constants.Target_coins &&! world.isGameOver()) {

			// Slider State
            Constants.SCROLL_SPEED_MIN=0; //for speed
			world.setState(GameState.GAMEOVER);
			// for level clear
			int end = Constants.leveluptimer;

			Constants.leveluptimer = -1;

			world.stopWorld();
			EndTime = world.getTime();

			// With 20 coins, a timer value of 15 and level 3, score = 600 + 150 + 1500 = 2250, and
			// distance1 becomes (1125 + 562) * 3 = 5061.
			score = (Coins.Collected_coins * 30) + end * 10
					+ Constants.selected_level * 500;

			Constants.updatedscore = score;
			distance = score / 2 + score / 4;

			distance1 = (int) (distance * 3);

                switch (Gdx.app.getType()) {
                    case Android:
                        if (stored) {
                            game.fbinterface.storeDataInParse((int) score, Constants.selected_level);
                            stored=false;
                        }
                        break;
                    default:
                        break;
                }

			// Progress advances only when the cleared level is the newest unlocked one and
			// levelCleared is still true. For example, stored level 4 and selected 4 gives
			// levelNumber 4, and both then become 5. Replaying an older level leaves progress
			// unchanged.
			if ((AssetLoader.getLevel()) <= 50) {
                prelevel = Constants.selected_level;
				if (Constants.selected_level == AssetLoader.getLevel() && levelCleared) {
					levelNumber = prelevel = Constants.selected_level;
					Constants.selected_level = AssetLoader.getLevel() + 1;
					Constants.currentLevel = Constants.selected_level;
					AssetLoader.setLevel(Constants.selected_level);
					levelCleared = false;

				} else {
					levelNumber = Constants.selected_level;
				}
            }

			// A new high score is saved before its slider starts, so the panel's later high-score
			// post reads the new value.
			if (score > AssetLoader.getHighScore()) {

				AssetLoader.setHighScore(score);
				HighScoreSlider();
			} else {

				levelStatusSlider();
			}
			// adCalled limits the interstitial and banner calls to one per screen instance.
			if(Constants.deviceTypeAndroid && adCalled) {
				game.fbinterface.displayInterstitial();
				game.fbinterface.showbanner();
				adCalled=false;
			}
		}

	}

	/**
	 * Static so that code without a GameScreen reference can call it; it uses the static game,
	 * levelNumber and score left by the last level clear.
	 */
	public static void switchScreen() {

        if (Constants.isconnecttofb)
            game.showTopThreeRank(levelNumber, (int) score);

	}

	/**
	 * Plays the level-complete animation. When the sequence ends, it sets resultShown with HighScore
	 * false so render draws the level summary and next button.
	 */
	public void levelStatusSlider() {
		AssetLoader.levelup.play(Constants.VOLUME);
		world.setState(GameState.GAMEOVER);

		final Image imgTomove = levelResultSlider.imgResultLevelCompleted;
		final Image Gameover = levelResultSlider.Gameover;

		stage.addActor(imgTomove);
		imgTomove.setPosition(100, 0);
		imgTomove.setSize(600, 500);
		imgTomove.addAction(sequence(Actions.alpha(0), fadeIn(1),
				delay(1500), fadeOut(runTime), run(new Runnable() {
					@Override
					public void run() {

						Gameover.setSize(800, 450);
						Gameover.setY(48);
						System.out.println("  level up");
						resultShown = true;
						HighScore = false;

						stage.addActor(Gameover);

					}
				})));

	}

	/**
	 * Runs the same fade sequence as levelStatusSlider, but ends on the pause image as a backdrop
	 * and sets HighScore true. That Image object is the same one pauseSlider uses as its overlay.
	 */
	public void HighScoreSlider() {

		AssetLoader.levelup.play(Constants.VOLUME);

		final Image imgTomove = levelResultSlider.imgResultLevelCompleted;
		final Image bg = levelResultSlider.pause;

		stage.addActor(imgTomove);
		imgTomove.setPosition(100, 0);
		imgTomove.setSize(600, 500);
		imgTomove.addAction(sequence(Actions.alpha(0), fadeIn(1),
				delay(1500), fadeOut(runTime), run(new Runnable() {
					@Override
					public void run() {

						bg.setSize(800, 500);
						System.out.println("  level up");
						resultShown = true;
						HighScore = true;
						stage.addActor(bg);

					}
				})));

	}



	/**
	 * Each call makes new resume and menu buttons with new listeners, and positions the shared
	 * pause image full screen on top of the current actors.
	 */
	public void pauseSlider() {

		pauseImage = levelResultSlider.pause;
		pauseImage.setPosition(0, 0);
		pauseImage.setSize(Constants.APP_WIDTH, Constants.APP_HEIGHT);
		stage.addActor(pauseImage);

		Button.ButtonStyle buttonStyleback = new Button.ButtonStyle();
		buttonStyleback.up = pauseSkin.getDrawable("resume_hdpi");
		resumebtn = new Button(buttonStyleback);

		Button.ButtonStyle bs2 = new Button.ButtonStyle();
		bs2.up = pauseSkin.getDrawable("menu_hdpi");
		menubtn = new Button(bs2);

		resumebtn.setWidth(resumebtn.getWidth() - 120);
		resumebtn.setHeight(resumebtn.getHeight() - 30);
		resumebtn.setX(210);
		resumebtn.setY(145);

		resumebtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

                // stage.clear removes every actor, including the HUD buttons; render adds them
                // back on the next running frame, while their listeners stay attached to them.
                if (stage != null) {

                    pauseImage.remove();
                    resumebtn.remove();
                    menubtn.remove();
                    stage.clear();
                }


				// Resume acts on touchDown rather than touchUp. It restores scroll speed, shows
				// the correct sound button and restarts the Timer.
				world.setState(GameWorld.GameState.RESUME);
                Constants.SCROLL_SPEED_MIN=Constants.SCROLL_SPEED_temp;
				pause.setVisible(true);

				if (soundOn) {
					sound_On.setVisible(false);
					sound_Off.setVisible(true);
				} else {
					sound_On.setVisible(true);
					sound_Off.setVisible(false);
				}
				Timer.instance().start();
				paused = false;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}
		});

		stage.addActor(resumebtn);

		menubtn.setWidth(menubtn.getWidth() - 60);
		menubtn.setHeight(menubtn.getHeight() - 30);
		menubtn.setX(250);
		menubtn.setY(250);
		menubtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("menu");
				// paused is static and the constructor does not reset it, so clearing it here
				// keeps the next GameScreen from starting frozen.
				Timer.instance().clear();
				Timer.instance().stop();
				paused = false;
				game.setScreen(new MenuScreen(game));
			}
		});
		stage.addActor(menubtn);

	}

	/**
	 * Static, so it can run without an instance; it adds a new image to the current static stage,
	 * which fades in, holds, then fades out over runTime seconds.
	 */
	public static void lostLifeSlider() {
		final Image lostlife = new Image(AssetLoader.lostlife);

		lostlife.setPosition(100, 0);
		lostlife.setSize(500, 500);
		lostlife.addAction(sequence(Actions.alpha(0), fadeIn(0.5f),
				delay(1000), fadeOut(runTime), run(new Runnable() {
					@Override
					public void run() {
					}
				})));

		stage.addActor(lostlife);

	}

    @Override
    public void resize(int width, int height) {
        System.out.println("inside resize");
        // GameRenderer's static stage is resized along with both local stages so all three map the
        // same window area.
        stage.getViewport().update(width, height, true);
        stage1.getViewport().update(width, height, true);
        GameRenderer.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("inside show");
        // A new showing clears falling and re-arms offerAd, so the next fall can offer an ad
        // again.
        falling = false;
        offerAd = true;
    }

    @Override
	public void hide() {
		System.out.println("inside hide gamescreen");

	}

	@Override
	public void pause() {
		System.out.println("inside pause");

	}

	@Override
	public void resume() {
		System.out.println("inside resume Game screen");

		// A user pause survives the app going to the background: the state is forced back to
		// PAUSED and another overlay is built. A return from a clicked ad only clears the flag.
		if (paused) {
			world.setState(GameWorld.GameState.PAUSED);
			Timer.instance().stop();
			pauseSlider();

		}
        else if(adClicked){
            adClicked=false;

        }else{
            // currentState is static on GameWorld, so this reads the same field that the
            // level-clear code sets through world.
            if (GameWorld.currentState != GameState.GAMEOVER) {
                world.setState(GameWorld.GameState.RESUME);
                Timer.instance().start();
            }
        }
	}

	@Override
	public void dispose() {
		stage.dispose();
		stage1.dispose();
		pauseSkin.dispose();
		pause_atlas.dispose();
		// resume_atlas is not assigned in this class, so it is only disposed if it was set from
		// outside.
		if (resume_atlas != null) {
			resume_atlas.dispose();
		}
		batcher.dispose();

	}

	public static void setAdClosestatus(boolean adClosestatus) {
		GameScreen.adClosestatus = adClosestatus;
	}

	/**
	 * Music plays only when both the argument and soundOn are true. Otherwise it is paused rather
	 * than stopped, so it can continue from the same point.
	 */
	public static void playSound(boolean flag) {

		if (flag && soundOn) {
			AssetLoader.background.play();
			AssetLoader.background.setLooping(true);
		} else {
			AssetLoader.background.pause();
		}
	}

    /**
     * Pauses the music, re-arms the fall ad, clears the fall and score flags, asks fbinterface for
     * a boost and stops the Timer.
     */
    public static void callAd() {
        playSound(false);

        offerAd = true;
        showScore = false;
        falling = false;
        game.fbinterface.showBoost();
        Timer.instance().stop();
    }

    public static void callNoLife() {

    }

	/**
	 * Waits on a separate thread, then starts the level timer and sets the state on the render
	 * thread; a pause taken meanwhile stays until the player resumes.
	 */
	public void starting() {
		Thread background = new Thread() {
			public void run() {
				try {
					// If the sleep is interrupted, the catch ends the thread without starting the
					// level timer or changing the state.
					sleep(2000);
					// postRunnable moves these changes onto the render thread, where render reads
					// the same world state and flags.
					Gdx.app.postRunnable(new Runnable() {
						public void run() {
							world.levelUpTimer();
							Constants.start = false;
							if (!paused)
								world.currentState = GameState.RUNNING;
						}
					});

				} catch (Exception e) {

				}
			}
		};

		background.start();
	}

}
