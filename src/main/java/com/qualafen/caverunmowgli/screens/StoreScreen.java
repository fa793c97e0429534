/*
 * Shows a store screen: each frame it draws a full-screen background and store art, then a stage
 * holding a buy button and a back button. The buttons are rebuilt on every resize, which also
 * points input at the stage. Buying on desktop sets lives to 5 and opens the level screen, while
 * on Android it asks the game for a confirm dialog. A later render that finds LivesPurchased set
 * moves to the level screen and clears the flag.
 */
package com.qualafen.caverunmowgli.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class StoreScreen implements Screen
{
	Button buybtn,backbtn;
	Button next;
	Vector3 touchPoint;
	private Stage stage;
	private Skin skin1;
	/**
	 * Lets only the first buy tap act; later taps are ignored until pause() sets it back to true.
	 */
	private	boolean clickstatus=true;
	public  static Boolean screen_status=false;
	private  CaveRunGame game;
	TextureRegion gameover;
	private SpriteBatch batch;
	TextureRegion bg;
	TextureRegion background;
	TextureRegion StoreScreen_2;
	TextureRegion storescreen1,storeback1;

	float gameHeight;

	Button.ButtonStyle bs1;
	Button.ButtonStyle bs2;
	/**
	 * Static so code outside this screen can set it; render() reads it and resets it to false.
	 */
	public static boolean LivesPurchased = false;


	private OrthographicCamera camera = new OrthographicCamera();

	public StoreScreen(CaveRunGame game) {
		camera.setToOrtho(false, Constants.APP_WIDTH, Constants.APP_HEIGHT);
		skin1 = AssetLoader.skin;
		this.game = game;
		batch = new SpriteBatch();
		// The stage shares this batch and camera, and the StretchViewport scales the APP_WIDTH x
		// APP_HEIGHT layout to fill the window.
		stage = new Stage(new StretchViewport(Constants.APP_WIDTH, Constants.APP_HEIGHT,camera),batch);
		clickstatus = true;

	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The flag is checked before any drawing, so on the switching frame nothing is drawn with
		// the batch and stage that hide() disposes during setScreen.
		if(LivesPurchased){
			game.setScreen(new LevelScreen(game));
			LivesPurchased = false;
		}
		else{

			batch.begin();

			// Background first, then the store art on top, both over the whole APP_WIDTH x APP_HEIGHT.
			batch.draw(AssetLoader.Background1, 0, 0, Constants.APP_WIDTH, Constants.APP_HEIGHT);
			batch.draw(AssetLoader.storebackground, 0, 0, Constants.APP_WIDTH, Constants.APP_HEIGHT);
			batch.end();



			stage.act(delta);
			stage.draw();

		}



	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
		// Clearing first keeps repeated resizes from stacking duplicate buttons on the stage.
		stage.clear();
		Gdx.input.setInputProcessor(stage);

		Button.ButtonStyle buttonStyleback = new Button.ButtonStyle();

		buttonStyleback.up=skin1.getDrawable("buy_hdpi");

		buybtn=new Button(buttonStyleback);
		// The buy button is drawn 40 units narrower than its drawable's width.
		buybtn.setWidth(buybtn.getWidth()-40);
		buybtn.setX(500);
		buybtn.setY(205);
		buybtn.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// In scene2d, touchDown must return true or touchUp is never delivered to this
				// listener.
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				System.out.println("buy up");
				if (clickstatus) {
					clickstatus = false;
					switch (Gdx.app.getType()){
						case Android:
							game.showConfirmDialog();

							break;
						case Desktop:

							// On desktop the purchase is granted at once, with no dialog.
							Constants.life = 5;

							AssetLoader.setExtraLife(Constants.life);
							game.setScreen(new LevelScreen(game));
							break;

						default:
							break;
					}


				}

			}
		});
		stage.addActor(buybtn);

		Button.ButtonStyle backButtonStyle = new Button.ButtonStyle();

		backButtonStyle.up=skin1.getDrawable("backLevel-hd");

		backbtn=new Button(backButtonStyle);
		backbtn.setX(5);
		backbtn.setY(440);
		backbtn.addListener(new InputListener()
		{
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				System.out.println("next");
				game.setScreen(new MenuScreen(game));
			}
		});
		stage.addActor(backbtn);

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// The screen frees its batch, skin and stage as soon as it is hidden, so it is not meant
		// to be shown again.
		dispose();
	}

	@Override
	public void pause() {
		clickstatus = true;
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
