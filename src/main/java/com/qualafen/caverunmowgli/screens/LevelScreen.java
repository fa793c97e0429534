/*
 * Level-select screen. It shows a background, a boy who walks in and stops, and stars falling from
 * the top edge. resize builds a scrolling grid of 50 level buttons on top of this. Buttons below
 * the saved level are playable, the saved level glows, and later levels are locked. Choosing a
 * playable level sets its timer, scroll speeds and coin target in Constants. With a life left it
 * then starts GameScreen, or on Android shows the top-three dialog when isconnecttofb is set. With
 * no extra lives it opens NoLiFeScreen.
 */
package com.qualafen.caverunmowgli.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.objects.Coins;
import com.qualafen.caverunmowgli.objects.ScrollBoy;
import com.qualafen.caverunmowgli.objects.WalkBoy;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import java.util.Iterator;

public class LevelScreen implements Screen{

    private Texture texture = null;

    /**
     * This is static, so it outlives any one LevelScreen. Only the first show that meets the
     * conditions calls showStatus, and later shows skip it while the flag stays false.
     */
    public static boolean statusDisplay = true;
    private Image splashImage = null;
    private TextureAtlas levelAtlas = null;
    private Stage stage = null;
    private SpriteBatch batch = null;
    private Skin skin1 = null;
    TextureRegion Background = null;
    TextureRegion lockscreen1 = null;
    TextureRegion star1_0 = null;
    TextureRegion levelscreen = null;
    TextButton.TextButtonStyle buttonStyle1 = null;
    TextButton btn = null;
    Button back = null;
    public static boolean levelClicked = false ;
    CaveRunGame game;

    /**
     * Holds the nano time of the last star spawn. render compares it against a 90 ms interval.
     */
    private long lastDropTime;
    /**
     * The falling stars. Each Rectangle holds one star's position and is removed once the star
     * drops below the screen.
     */
    private Array<Rectangle> stars1;

    private  OrthographicCamera camera;
    public ScrollBoy scroller;
    public WalkBoy Boy;
    Table grid;

    ScrollPane scroll;

    public LevelScreen (CaveRunGame game) {
        this.game = game;
        // Sets AssetLoader's level from Constants.currentLevel. resize reads it back to decide
        // which buttons are locked.
        AssetLoader.setLevel(Constants.currentLevel);
        if(Constants.deviceTypeAndroid){
            game.fbinterface.showbanner();
        }
        texture = new Texture(Gdx.files.internal("data/levelscreen1.png"));
        levelAtlas = new TextureAtlas("data/levelbuttons.atlas");
        splashImage = new Image(texture);
        batch = new SpriteBatch();

        // skin1 is the shared AssetLoader.skin, which dispose() disposes.
        skin1 = AssetLoader.skin;
        Background = AssetLoader.Background1;
        lockscreen1 = AssetLoader.lockscreen;
        star1_0 = AssetLoader.star1;

        stars1 = new Array<Rectangle>();

        camera = new OrthographicCamera();
        camera.setToOrtho(false,Constants.APP_WIDTH, Constants.APP_HEIGHT);
        // The batch takes the camera's projection in APP_WIDTH by APP_HEIGHT world units, the same
        // camera the stage's viewport uses.
        batch.setProjectionMatrix(camera.combined);

        stage = new Stage(new StretchViewport
                (Constants.APP_WIDTH, Constants.APP_HEIGHT, camera));

        // The boy starts at x 50, y 340, is 130 by 150, and is stopped once his x reaches 520.
        scroller = new ScrollBoy(50,340, 130, 150, 520);
        Boy = scroller.getWalkBoy();

        spawnStars1();


        // While isRunFirstTime is false, five extra lives are set and the flag is set to true, so
        // this grant happens only once.
        if(!AssetLoader.isRunFirstTime())
        {
            //save extra life 5
            AssetLoader.setExtraLife(5);
            AssetLoader.setIsRunFirst(true);
        }

    }

    private void spawnStars1() {
        Rectangle star1 = new Rectangle();
        // x is kept within 0..672, so a 128-wide star stays inside the APP_WIDTH area. Stars start
        // at the top edge, y APP_HEIGHT.
        star1.x = MathUtils.random(0, Constants.APP_WIDTH-128);
        star1.y = Constants.APP_HEIGHT;
        star1.width = 128;
        star1.height = 128;
        stars1.add(star1);
        // Resets the spawn clock, so the next star comes only after more than 90 ms.
        lastDropTime = TimeUtils.nanoTime();
    }



    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0, 0, 0, 1);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The update comes before drawing, so the boy is drawn at this frame's position and stops
        // on the frame he passes the stop point.
        scroller.update(delta);
        batch.begin();
        {
            // The background gets its own batch pass before stage.draw, so the stage's image, back
            // button and grid appear over it. The boy and the stars are drawn after the stage, on
            // top of it.
            batch.draw(Background, 0, 0, Constants.APP_WIDTH, Constants.APP_HEIGHT);

        }
        batch.end();

        stage.act(delta);
        stage.draw();


        batch.begin();

        Boy.render(delta,batch);


        for (Rectangle star1: stars1) {
            batch.draw(star1_0, star1.x, star1.y);
        }

        // A star spawns once more than 90,000,000 ns (90 ms) have passed. At 60 frames per second
        // that is about every sixth frame.
        if (TimeUtils.nanoTime() - lastDropTime > 90000000)
            spawnStars1();

        // move the stars down, remove any that are beneath the bottom edge of
        // the screen
        Iterator<Rectangle> iter1 = stars1.iterator();
        while(iter1.hasNext()) {
            Rectangle star1 = iter1.next();
            // A star falls 100 units per second whatever the frame rate. For example, a delta of
            // 0.016 moves it down 1.6.
            star1.y -= 100 * delta;
            // A star is removed once its y drops below -32.
            if(star1.y + 32 < 0 ) iter1.remove();
        }


        batch.end();

    }

    @Override
    public void resize(int width, int height) {

        // Passing true centres the camera in the updated viewport.
        stage.getViewport().update(width, height, true);
        // resize rebuilds every actor, so clearing first stops a repeated resize from stacking
        // duplicate buttons and grids.
        stage.clear();
        // The stage takes input only from here on, so the buttons respond only after the first
        // resize.
        Gdx.input.setInputProcessor(stage);
        Button.ButtonStyle buttonStyleback
                = new Button.ButtonStyle();
        buttonStyleback.up = skin1.getDrawable("backLevel-hd");
        back = new Button(buttonStyleback);

        back.setX(5);
        back.setY(430);
        back.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {

                // Returning true from touchDown makes the stage deliver the matching touchUp to
                // this listener.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                System.out.println("back");
                if(Constants.deviceTypeAndroid){
                    game.fbinterface.destroybanner();
                }
                // setScreen calls this screen's hide, which disposes it.
                game.setScreen(new MenuScreen(game));
            }
        });

        grid = new Table();
        scroll = new ScrollPane(grid);
        grid.setSize(70, 50);
        grid.top().left();
        grid.center();
        grid.setPosition(50, 240);

        splashImage.setPosition(10, 10);
        stage.addActor(splashImage);
        grid.top().left().pad(10 , 10 , 10 , 10);

        for (int i = 1; i <= 50; i++) {
            final int index = i;
            // Each button gets its own style because its up drawable depends on its level.
            buttonStyle1 = new TextButton.TextButtonStyle();
            buttonStyle1.up = skin1.getDrawable("cleared_level");
            buttonStyle1.font = AssetLoader.font4;
            btn = new TextButton(""+i, buttonStyle1);

            // A saved level of 0 is raised to 1, so level 1 is open.
            if(AssetLoader.getLevel()==0)
                AssetLoader.setLevel(1);

            // With a saved level of 3, buttons 1 and 2 show as cleared with their numbers, 3
            // glows, and 4 to 50 are locked with no label.
            if(i >= (AssetLoader.getLevel()+1)){
                buttonStyle1.up = skin1.getDrawable("lock@2x");
                buttonStyle1.font = AssetLoader.font4;
                btn = new TextButton("", buttonStyle1);
            }else if(i== AssetLoader.getLevel()){
                buttonStyle1.up = skin1.getDrawable("glowing_current_level");
                buttonStyle1.font = AssetLoader.font4;
                btn = new TextButton(i+"", buttonStyle1);
            }

            // five buttons per row
            if((i%5)==1){
                // Runs for i = 1, 6, 11 and so on, so each new row starts before its first button.
                grid.row();
            }
            grid.add(btn).size(80, 80).pad(10,10,10,10).expandX();
            btn.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // index is a final copy of i for the listener. Locked buttons get a listener
                    // too, and playGame turns them away.
                    playGame(index);
                    super.clicked(event, x, y);
                }
            });
        }
        Table container = new Table();
        container.setFillParent(true);
        container.row().expand();
        // Ten rows of 100-unit cells (80 plus padding) are far taller than 270, so the grid
        // scrolls inside the pane.
        container.add(scroll).height(270);

        stage.addActor(back);

        stage.addActor(container);

    }


    public void playGame(int index)
    {
        // Only levels up to the saved level are playable. A higher index just prints "Level
        // Locked".
        if(index < (AssetLoader.getLevel()+1)) {

            Constants.selected_level = index;
            if(Constants.selected_level==1){
                Constants.leveluptimer_temp=360; Constants.leveluptimer=360;
            }else{
                // The timer drops 30 for each step of the level's last digit above 1. Level 2
                // gives 360 - 1*30 = 330 and level 9 gives 360 - 8*30 = 120. Level 10 gives 360 -
                // |0-1|*30 = 330, and level 11 gives 360 again.
                Constants.leveluptimer = Constants.leveluptimer_temp = 360  - Math.abs(Constants.selected_level % 10 -1)*30;
            }
            // The levels run in tiers of ten. Each tier makes the scroll 10 faster and adds 10 to
            // the coin target, and levels 41 and up take the last tier.
            if(Constants.selected_level>=1 && Constants.selected_level<=10){
                Constants.SCROLL_SPEED_temp = -50;
                Constants.SCROLL_SPEED_MIN = -50;
                Constants.SCROLL_SPEED_MAX = -70;
                Constants.Target_coins = 25;
            }else if(Constants.selected_level>=11 && Constants.selected_level<=20){
                Constants.SCROLL_SPEED_temp = -60;
                Constants.SCROLL_SPEED_MIN = -60;
                Constants.SCROLL_SPEED_MAX = -80;
                Constants.Target_coins = 35;
            }else if(Constants.selected_level>=21 && Constants.selected_level<=30){
                Constants.SCROLL_SPEED_temp = -70;
                Constants.SCROLL_SPEED_MIN = -70;
                Constants.SCROLL_SPEED_MAX = -90;
                Constants.Target_coins = 45;
            }else if(Constants.selected_level>=31 && Constants.selected_level<=40){
                Constants.SCROLL_SPEED_temp = -80;
                Constants.SCROLL_SPEED_MIN = -80;
                Constants.SCROLL_SPEED_MAX = -100;
                Constants.Target_coins = 55;
            }else{
                Constants.SCROLL_SPEED_temp = -90;
                Constants.SCROLL_SPEED_MIN = -90;
                Constants.SCROLL_SPEED_MAX = -110;
                Constants.Target_coins = 65;
            }
            // Per-run state is reset only when a life is available.
            if(AssetLoader.getExtraLife() > 0)
            {
                Coins.Collected_coins = 0;
                Constants.isAlive = true;
                Constants.highScorePost = true;
                GameScreen.resultShown = false;

                // Other app types fall to default, so a click there starts nothing.
                switch (Gdx.app.getType()) {

                    case Android:

                        game.fbinterface.destroybanner();

                        if (Constants.isconnecttofb) {

                            // With a connected account, the dialog is shown instead of GameScreen
                            // being started here.
                            game.showTopThreeScoreDialog(Constants.selected_level);
                        } else {


                            Timer.instance().clear();
                            game.setScreen(new GameScreen(game));
                            Timer.instance().start();
                        }

                        break;
                    case Desktop:
                        Timer.instance().clear();
                        game.setScreen(new GameScreen(game));
                        Timer.instance().start();

                        break;

                    default:
                        break;
                }

            }
            else
            {
                if(Constants.deviceTypeAndroid) {
                    game.fbinterface.destroybanner();
                }
                game.setScreen(new NoLiFeScreen(game));

            }

        }
        else
        {
            System.out.println("Level Locked");
        }

    }

    @Override
    public void show() {
        switch (Gdx.app.getType()) {

            case Android:

                // Both isconnecttofb and GameScreen.ShowStatus must be set for the status to show.
                if (Constants.isconnecttofb && GameScreen.ShowStatus) {

                    if (statusDisplay) {

                        game.fbinterface.showStatus();
                        statusDisplay = false;
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void hide() {
        // Disposing on hide frees this screen's assets whenever another screen replaces it, so
        // this instance must not be shown again.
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
        texture.dispose();
        levelAtlas.dispose();
        stage.dispose();
        batch.dispose();
        skin1.dispose();
    }

    public void touch() {


    }


}
