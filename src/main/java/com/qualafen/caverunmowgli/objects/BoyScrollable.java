package com.qualafen.caverunmowgli.objects;

import com.qualafen.caverunmowgli.utils.Constants;

/**
 * Scrollable that walks to the right on its own: update moves it, then marks it once it has
 * passed the right edge of the screen.
 */
public class BoyScrollable extends Scrollable {

	protected boolean isScrolledRight;

	public BoyScrollable(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}

	@Override
	public void update(float delta) {
		position.add(velocity.cpy().scl(delta));
		if (position.x > Constants.APP_WIDTH)
			isScrolledRight = true;
	}

	@Override
	public void reset(float newX) {
		super.reset(newX);
		isScrolledRight = false;
	}

	public boolean isScrolledRight() {
		return isScrolledRight;
	}
}
