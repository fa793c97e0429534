package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Vector2;

/**
 * Base of every object that scrolls with the level. Each subclass moves itself before calling
 * update, so update only marks an object whose tail has left the screen on the left.
 */
public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;
	protected boolean isScrolledLeft;

	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
		isScrolledLeft = false;
	}

	public void update(float delta) {
		if (position.x + width < 0)
			isScrolledLeft = true;
	}

	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
	}

	// Sets the fields itself rather than calling reset(newX), which subclasses override with more.
	public void reset(float newX, float newY) {
		position.x = newX;
		position.y = newY;
		isScrolledLeft = false;
	}

	public void stop() {
		velocity.x = 0;
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
