/*
 * Shows the out-of-lives screen and runs a once-per-second countdown that grants an extra life
 * each time it reaches zero. The remaining time lives in the countdowntime field, seeded from
 * AssetLoader and written back each tick together with its hh:mm:ss text, which render draws.
 * resize first takes off the time spent away, using the timestamp that pause, resume and dispose
 * save. When the life total reaches five, the timer task sets the static LivesAdded to 1 and the
 * next render stops the Timer and returns to LevelScreen. The stage holds store, back and Android
 * life-request buttons, rebuilt on each resize.
 */
package com.qualafen.caverunmowgli.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import java.util.concurrent.TimeUnit;

public class NoLiFeScreen implements Screen {
    private CaveRunGame game;
    private SpriteBatch batch;
    private Skin skin1;
    private OrthographicCamera camera;
    private Stage stage;
    Button.ButtonStyle lifeButtonStyle;
    Button nomorelifes,shareFbButton,morelife,gameoverbutton,back;
    TextureRegion gameover,lifebackground,life_text;
    float gameHeight;
    /**
     * Static so the timer task and render share it: 2 means keep waiting, 1 means lives are full
     * and render should leave; reset to 2 on construction and after leaving.
     */
    public static int LivesAdded = 2;
    long timeforlife;
    /**
     * Remaining milliseconds until the next life, read from AssetLoader when the screen is
     * created.
     */
    long countdowntime = AssetLoader.getCountdowntime();


    public NoLiFeScreen(CaveRunGame game){
        this.game = game;
        if(Constants.deviceTypeAndroid) {
            game.fbinterface.loadAdmob();
        }
        batch = new SpriteBatch();
        // Constants.lifealive lets only the first such screen schedule the countdown task; later
        // screens just restart the shared Timer, whose task keeps counting on the field of the
        // screen that scheduled it.
        if(Constants.lifealive) {
            LifeBackTimer();
            Constants.lifealive = false;
            Timer.instance().start();
        }
        else
            Timer.instance().start();

        if(Constants.deviceTypeAndroid) {
            game.fbinterface.showbanner();
        }
        skin1 = AssetLoader.skin;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Constants.APP_WIDTH, Constants.APP_HEIGHT);
        stage = new Stage(new StretchViewport(Constants.APP_WIDTH, Constants.APP_HEIGHT, camera), batch);
        LivesAdded = 2;
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            // 1 is set by the timer task once five extra lives are held; the Timer is stopped and
            // cleared so no countdown task outlives the screen, and LivesAdded goes back to 2 so
            // the next screen of this kind waits again.
            if (LivesAdded == 1) {
                System.out.println("screen switched ");
                Timer.instance().stop();
                Timer.instance().clear();
                game.setScreen(new LevelScreen(game));
                LivesAdded = 2;
            } else {
                batch.begin();
                batch.draw(AssetLoader.Background1, 0, 0, Constants.APP_WIDTH, Constants.APP_HEIGHT);
                batch.draw(AssetLoader.life_text, 270, 325, 266, 48);
                // The countdown text comes from AssetLoader, where the timer task stores it each
                // second, not from the local field.
                AssetLoader.font_timer.draw(batch, "" + AssetLoader.getLifeBackTimer(), 300, 315);
                AssetLoader.wait_font.draw(batch, "Dont want to wait", 280, 250);
                batch.end();

                stage.act(delta);
                stage.draw();

            }
    }


    @Override
    public void resize(int width, int height) {

        // Subtract the time spent away from this screen from the remaining countdown
        if (!Constants.islifeover) {
            // Time spent away is now minus the time saved in pause, dispose, MenuScreen's desktop
            // exit or the last resize, which saves it again so that it counts only once. For
            // example, 200000 ms remaining and 50000 ms away leaves 150000 ms.
            timeforlife = System.currentTimeMillis() - AssetLoader.getSystemTime();
            countdowntime = countdowntime - timeforlife;
            AssetLoader.setSystemTime(System.currentTimeMillis());
            // Anything above 300000 ms (five minutes) or at or below zero is forced to 0; for
            // example 30000 ms left after 50000 ms away gives -20000, so the next tick grants a
            // life.
            if (countdowntime > 300000 || countdowntime <= 0) {
                countdowntime = 0;
            }
        }
        // The buttons are rebuilt on each resize after clearing the stage, so actors and listeners
        // don't pile up.
        stage.getViewport().update(width, height, true);
        stage.clear();
        Gdx.input.setInputProcessor(stage);

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = skin1.getDrawable("nomorelives_hdpi");
        nomorelifes = new Button(buttonStyle);
        // Centred horizontally on x 400; the store button below copies this button's size and
        // position.
        nomorelifes.setX(400 - nomorelifes.getWidth() / 2);
        nomorelifes.setY(395);


        Button.ButtonStyle buttonStyle1 = new Button.ButtonStyle();
        buttonStyle1.up = skin1.getDrawable("get_more_live_hdpi");
        morelife = new Button(buttonStyle1);
        morelife.setWidth(nomorelifes.getWidth());
        morelife.setHeight(nomorelifes.getHeight());
        morelife.setX(400 - nomorelifes.getWidth() / 2);
        morelife.setY(50);
        // touchDown returns true so scene2d delivers the matching touchUp, where the action
        // happens; the other buttons follow the same pattern.
        morelife.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(Constants.deviceTypeAndroid) {
                    game.fbinterface.destroybanner();
                }

                game.setScreen(new StoreScreen(game));
            }
        });

        Button.ButtonStyle buttonStyleback = new Button.ButtonStyle();
        buttonStyleback.up = skin1.getDrawable("backLevel-hd");
        back = new Button(buttonStyleback);
        back.setX(5);
        back.setY(440);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }


            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(Constants.deviceTypeAndroid) {
                    game.fbinterface.destroybanner();
                }

                game.setScreen(new LevelScreen(game));
            }
        });

        Button.ButtonStyle buttonStyle2 = new Button.ButtonStyle();
        buttonStyle2.up = skin1.getDrawable("refill_lives_hdpi");
        shareFbButton = new Button(buttonStyle2);
        shareFbButton.setWidth(nomorelifes.getWidth());
        shareFbButton.setHeight(nomorelifes.getHeight());
        shareFbButton.setX(229);
        // Its top edge sits 20 units below y 240, at y 220.
        shareFbButton.setY(240 - shareFbButton.getHeight() - 20);
        shareFbButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only Android requests a life through fbinterface; other platforms ignore the
                // tap.
                switch (Gdx.app.getType()) {
                    case Android:
                        game.fbinterface.asklife();
                        break;
                    default:
                        break;

                }
            }
        });

        stage.addActor(nomorelifes);
        stage.addActor(morelife);
        stage.addActor(shareFbButton);
        stage.addActor(back);

    }

    @Override
    public void show() {
        Timer.instance().start();
    }

    @Override
    public void hide() {
        // hide disposes straight away, so each instance is shown only once.
        Constants.islifeover = false;
        dispose();

    }

    @Override
    public void pause() {
        // Saving the time on pause lets the next resize subtract how long the app was in the
        // background; islifeover is cleared so that subtraction isn't skipped.
        Constants.islifeover=false;
        AssetLoader.setSystemTime(System.currentTimeMillis());
    }

    @Override
    public void resume() {
        // show and resume restart the shared Timer, which render stops once lives are full.
        Timer.instance().start();
        AssetLoader.setSystemTime(System.currentTimeMillis());
    }

    // Ticks once per second; when the countdown reaches zero a life is added and the countdown restarts
    public void LifeBackTimer(){
        // Scheduled with no delay and a one-second interval; the task reads and writes this
        // screen's countdowntime field.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                String hms;
                // Values over 1800000 ms or at or below zero are treated as finished.
                if (countdowntime > 1800000 || countdowntime <=0) {
                    countdowntime = 0;
                }
                // The text is built before the decrement: 300000 ms gives 00:05:00 and 61000 ms
                // gives 00:01:01, each part being what is left after the larger unit.
                hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(countdowntime),
                        TimeUnit.MILLISECONDS.toMinutes(countdowntime) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(countdowntime)),
                        TimeUnit.MILLISECONDS.toSeconds(countdowntime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(countdowntime)));
                if (countdowntime != 0) {
                    // Each tick removes 1000 ms and saves the new value, so a later screen resumes
                    // from it.
                    countdowntime = countdowntime - 1000;
                    AssetLoader.setCountdowntime(countdowntime);
                    AssetLoader.setLifeBackTimer(hms);

                } else if (countdowntime == 0) {
                    // At zero with five or more lives nothing happens, and the task keeps ticking
                    // at zero.
                    if (AssetLoader.getExtraLife() < 5) {
                        // All Timer tasks are cleared before rescheduling, so only the new
                        // countdown task runs after each granted life; it starts from 300000 ms,
                        // five minutes.
                        Timer.instance().clear();
                        AssetLoader.setLifeBackTimer(hms);
                        AssetLoader.setExtraLife(AssetLoader.getExtraLife() + 1);
                        if (AssetLoader.getExtraLife() == 5) {
                            // Reaching five tells render to leave for LevelScreen on its next
                            // frame.
                            LivesAdded = 1;
                        }
                        AssetLoader.setCountdowntime(300000);
                        countdowntime = AssetLoader.getCountdowntime();
                        LifeBackTimer();
                        if(Constants.deviceTypeAndroid) {
                            game.fbinterface.lifeAdded();
                        }
                    }
                }
            }
        }, 0, 1);
    }
    @Override
    public void dispose() {
        // Besides releasing the batch, skin and stage, dispose removes the Android banner, clears
        // islifeover and records the time for the next resize of this screen kind.
        if(Constants.deviceTypeAndroid) {
            game.fbinterface.destroybanner();
        }
        batch.dispose();
        skin1.dispose();
        stage.dispose();
        Constants.islifeover = false;
        AssetLoader.setSystemTime(System.currentTimeMillis());
    }
}
