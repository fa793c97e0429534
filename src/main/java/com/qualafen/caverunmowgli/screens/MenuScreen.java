/*
 * Shows the main menu: a background and title drawn straight through a SpriteBatch, with a scene2d
 * Stage on top holding play, store and Facebook login/logout buttons. The constructor loads the
 * second asset set once, shows an Android banner and builds the camera, viewport and stage. resize
 * clears the stage and rebuilds every button, so render depends on resize having run first, which
 * libGDX's Game.setScreen does before the first frame. Each frame picks the login or the logout
 * button to show from Constants.isconnecttofb, and leaving the screen disposes it through hide.
 */
package com.qualafen.caverunmowgli.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class MenuScreen implements Screen {
    private OrthographicCamera camera;
    private Stage stage;
    private Button buttonPlay,storeButton,fbButton,logoutFbButton;
    TextureRegion playImage,storeImage,facebookImage;
    Button.ButtonStyle playButtonStyle,fbButtonStyle;
    private CaveRunGame game;
    private TextureAtlas atlas1;
    private SpriteBatch batch;
    private Skin skin1;
    private TextureRegion backImage1;

    public MenuScreen(final CaveRunGame game){
        // Constants.isLoad is cleared after the first call, so AssetLoader.load2 runs only once
        // however many menus are created.
        if(Constants.isLoad){
            AssetLoader.load2();
            Constants.isLoad = false;
        }
        this.game = game;
        if(Constants.deviceTypeAndroid) {
            game.fbinterface.showbanner();
        }

                skin1 =  AssetLoader.skin;
                backImage1 = AssetLoader.Background1;


        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        camera.setToOrtho(false,Constants.APP_WIDTH,Constants.APP_HEIGHT);
        // The stretch viewport maps the fixed APP_WIDTH by APP_HEIGHT world onto any window, so
        // the hard-coded button positions in resize stay in world units; passing batch lets the
        // stage share the batch that render draws with.
        stage = new Stage(new StretchViewport(Constants.APP_WIDTH,Constants.APP_HEIGHT,camera),batch);

    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Visibility is reapplied every frame so the buttons swap as soon as the login flag
        // changes; both sit at y 50 and only one is visible after this step.
        if (Constants.isconnecttofb) {
            fbButton.setVisible(false);
            logoutFbButton.setVisible(true);
        } else {
            fbButton.setVisible(true);
            logoutFbButton.setVisible(false);
        }
        batch.begin();
        batch.draw(backImage1, 0, 0, Constants.APP_WIDTH, Constants.APP_HEIGHT);
        batch.draw(AssetLoader.title1,100,180,600,290);
        batch.end();

        // The stage is drawn after the batch ends, so its buttons appear on top of the background
        // and title.
        stage.act(delta);
        stage.draw();
    }


    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        // Clearing first removes the buttons from any earlier resize, so rebuilding below doesn't
        // stack duplicate actors or listeners.
        stage.clear();
        Gdx.input.setInputProcessor(stage);

        Button.ButtonStyle playButtonStyle = new Button.ButtonStyle();
        playButtonStyle.up = skin1.getDrawable("click_hdpi");
        buttonPlay = new Button(playButtonStyle);
        // The width starts at the drawable's natural size and is narrowed by 80 world units.
        buttonPlay.setWidth(buttonPlay.getWidth() - 80);
        buttonPlay.setX(240);
        buttonPlay.setY(120);
        buttonPlay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(Constants.deviceTypeAndroid) {
                    game.fbinterface.destroybanner();
                }
                // Both static flags are set before LevelScreen is built, so the new screen already
                // sees them as true.
                GameScreen.ShowStatus = true;
                LevelScreen.statusDisplay = true;
                // setScreen hides this screen and hide disposes it, so nothing of this screen may
                // be used after this call.
                game.setScreen(new LevelScreen(game));
            }
        });

        Button.ButtonStyle fbButtonStyle = new Button.ButtonStyle();
        Button.ButtonStyle logoutButtonStyle = new Button.ButtonStyle();
        fbButtonStyle.up = skin1.getDrawable("fb_hdpi");
        logoutButtonStyle.up = skin1.getDrawable("logout_hdpi");
        fbButton = new Button(fbButtonStyle);
        fbButton.setWidth(fbButton.getWidth() - 80);
        fbButton.setHeight(fbButton.getHeight()-10);

        logoutFbButton = new Button(logoutButtonStyle);
        logoutFbButton.setWidth(fbButton.getWidth() - 80);
        logoutFbButton.setHeight(fbButton.getHeight() - 10);


        fbButton.setX(238);
        fbButton.setY(50);
        logoutFbButton.setX(275);
        logoutFbButton.setY(50);
        fbButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // On Android this starts the Facebook connection; on desktop the button instead
                // records the current time through AssetLoader and ends the program; other
                // platforms ignore the tap.
                switch (Gdx.app.getType()) {
                    case Android:
                        game.connectedToFb();
                        break;
                    case Desktop:
                        AssetLoader.setSystemTime(System.currentTimeMillis());
                        System.exit(0);
                        break;
                    default:
                        break;

                }
            }
        });
        logoutFbButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Same platform split as the login button, with Android calling the Facebook
                // logout instead.
                switch (Gdx.app.getType()) {
                    case Android:
                        game.fbinterface.facebookLogout();
                        break;
                    case Desktop:
                        AssetLoader.setSystemTime(System.currentTimeMillis());
                        System.exit(0);
                        break;
                    default:
                        break;

                }
            }
        });

        stage.addActor(fbButton);
        stage.addActor(logoutFbButton);

        Button.ButtonStyle storeButtonStyle = new Button.ButtonStyle();
        storeButtonStyle.up = skin1.getDrawable("store_hdpi");
        storeButton = new Button(storeButtonStyle);
        storeButton.setWidth(storeButton.getWidth() - 30);
        storeButton.setHeight(storeButton.getHeight() - 10);
        storeButton.setX(570);
        storeButton.setY(130);
        storeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // As with the play button, the Android banner is removed before switching away.
                if(Constants.deviceTypeAndroid) {
                    game.fbinterface.destroybanner();
                }
                game.setScreen(new StoreScreen(game));
            }
        });

        stage.addActor(buttonPlay);
        stage.addActor(storeButton);

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
        // Because hide disposes, a menu instance can't be shown again; each return to the menu
        // needs a new MenuScreen.
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        skin1.dispose();
        stage.dispose();
    }
}
