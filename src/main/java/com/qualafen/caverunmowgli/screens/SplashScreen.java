package com.qualafen.caverunmowgli.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

/**
 * First screen. CaveRunGame sets it before AssetLoader.load() runs, so it touches no asset before
 * its first render. It shows the title over the background for about two seconds, then the menu.
 */
public class SplashScreen implements Screen {

	private CaveRunGame game;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	private float runTime = 0;

	public SplashScreen(CaveRunGame game) {
		this.game = game;
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Constants.APP_WIDTH, Constants.APP_HEIGHT);
		batch.setProjectionMatrix(camera.combined);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(AssetLoader.Background1, 0, 0, Constants.APP_WIDTH, Constants.APP_HEIGHT);
		batch.draw(AssetLoader.title1, 100, 180, 600, 290);
		batch.end();
		runTime += delta;
		if (runTime > 2) {
			game.setScreen(new MenuScreen(game));
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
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
	}
}
