/*
 * A BoyScrollable that keeps a Rectangle matching its position and draws either a looping run
 * animation or a looping idle animation, chosen by the shared RUN flag. Before picking a frame,
 * render advances that animation's elapsed-time counter in AssetLoader.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.utils.AssetLoader;

public class WalkBoy extends BoyScrollable {

	/**
	 * Static, so every WalkBoy shares it. Building any WalkBoy sets it back to true, and setRun
	 * on one switches the animation for all.
	 */
	private static boolean RUN = false;
	private GameWorld myWorld;
	private Rectangle walkBoy;


	public WalkBoy(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
		this.width = width;
		this.height = height;
		RUN = true;
		walkBoy = new Rectangle();
		walkBoy.set(x, y, width, height);
	}


	@Override
	public void update(float delta) {
		super.update(delta);
		// This runs after super.update, so the rectangle holds this frame's position.
		walkBoy.set(position.x, position.y, width, height);
	}

	public void render(float delta, SpriteBatch batcher) {
		if(RUN) {

			// The counter lives in AssetLoader, so every WalkBoy that renders the run animation
			// advances one shared clock.
			AssetLoader.run_elapsedTime += delta;
			batcher.draw(AssetLoader.run_boy_Animation.getKeyFrame(AssetLoader.run_elapsedTime, true), getX(), getY(), getWidth(), getHeight());
		}
		
		else {

			AssetLoader.idle_elapsedTime += delta;
			batcher.draw(AssetLoader.idle_boy_Animation.getKeyFrame(AssetLoader.idle_elapsedTime, true), getX(), getY(), getWidth(), getHeight());
		}

	}




	@Override
	public void reset(float newX, float newY) {
		super.reset(newX, newY);
	}

	/**
	 * Moves the boy to x at height 0 with a new horizontal velocity. velocity.x is set before
	 * reset, and position.y is set to 0 again after it.
	 */
	public void onRestart(float x, float scrollSpeed) {
		velocity.x = scrollSpeed;
		reset(x, 0);
		position.y = 0;
	}
	
	
	public void setRun(boolean run) {
		RUN = run;
	}
	
	public Rectangle getwalkBoy() {
		return walkBoy;
	}

	public void setwalkBoy(Rectangle walkBoy) {
		this.walkBoy = walkBoy;
	}
}
