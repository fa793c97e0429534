/*
 * Scrolls a coin with the shared speed and tests it against the player through a circle of radius
 * 1 centred on its position. A hit plays the coin sound, raises the static Collected_coins count
 * and moves the coin to (0, -10). That move uses the two-argument reset, which this class does not
 * override, so isScored stays true after collection. Only the one-argument reset clears isScored.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class Coins extends Scrollable {

	/** Variable Declarations */
	public static int Collected_coins = 0;
	private Circle coinBounds;
	boolean isScored = false;
	public float SCROLL_SPEED;

	/** END of Variable Declarations */

	public Coins(float x, float y, int width, int height, float SCROLL_SPEED) {

		super(x, y, width, height, SCROLL_SPEED);
		this.SCROLL_SPEED = SCROLL_SPEED;
		coinBounds = new Circle();
		coinBounds.set(x, y, 1f);

	}

	@Override
	public void update(float delta)
	{
		// velocity.x is replaced by the shared speed every update, so speeds set in the
		// constructor or in onRestart hold only until the next update.
		velocity.x = Constants.SCROLL_SPEED_MIN;
		position.add(velocity.cpy().scl(delta));

		super.update(delta);

		// The circle tracks the coin's position point, not the centre of its width and height.
		coinBounds.set(position.x, position.y, 1f);

	}

	@Override
	public void reset(float newX) {
		super.reset(newX);
		isScored = false;

	}
	public boolean coincollide(Boy caveBoy)
	{
		if (Intersector.overlaps(coinBounds, caveBoy.getBoundingRectangle())) 
		{
			AssetLoader.coin.play(Constants.VOLUME);
			isScored = true;
			// The count is static, so it totals coins across every instance, and nothing here
			// resets it.
			Collected_coins++;
			reset(0, -10);
			return true;
		}
		return false;
	}

	public void onRestart(float x)
	{
		// Restores the constructor speed, which the next update overwrites with SCROLL_SPEED_MIN.
		velocity.x = SCROLL_SPEED;
		reset(x);
	}

	public void onRestart(float x, float y, float minSpeed)
	{
		velocity.x = minSpeed;
		reset(x,y);
	
	}

	public void stop()
	{
		velocity.x = 0;

	}

	public int getCoinsCollected()
	{
		return Collected_coins;
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean b) {
		isScored = b;
	}

	public Circle getCoins() {
		return coinBounds;
	}

	public void setCoins(Circle coinBounds) {
		this.coinBounds = coinBounds;
	}

}
