package com.qualafen.caverunmowgli.utils;

import com.badlogic.gdx.InputAdapter;
import com.qualafen.caverunmowgli.gameworld.GameWorld;

/**
 * Game input: a touch that no button took makes the boy jump.
 */
public class InputHandler extends InputAdapter {

	private GameWorld myWorld;

	public InputHandler(GameWorld world) {
		myWorld = world;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		myWorld.getBoy().jump();
		return true;
	}
}
