/*
 * Scrolls an enemy 5 units per second faster leftward than the shared scroll speed. It tests the
 * player through a circle of radius 6 around its position. Movement stops while the game is in
 * GAMEOVER or the shared speed is 0, but the bounding circle is still refreshed. A collision
 * registers once, then isScored blocks further hits until the two-argument reset clears it.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class Enemies extends Scrollable {

	private Circle EnemyBounds;
	private boolean isScored = false;

	public Enemies(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
		EnemyBounds = new Circle();
		EnemyBounds.set(x, y, 6f);

	}

	@Override
	public void update(float delta)
	{ 
		
		
		// GameWorld.currentState is static, so the check reads the global game state rather than
		// anything stored in this enemy.
		if(GameWorld.currentState != GameWorld.GameState.GAMEOVER)
		{
		// With SCROLL_SPEED_MIN -60, velocity.x is -65. With it at 0, velocity.x is -5 but the
		// position step below is skipped.
		velocity.x = Constants.SCROLL_SPEED_MIN-5f;
		if(Constants.SCROLL_SPEED_MIN!=0)
		{
			position.add(velocity.cpy().scl(delta));
			
		}
		}
		super.update(delta);

		// Update our object's bounding circle
		EnemyBounds.set(position.x, position.y, 6f);
		
		
	}

	@Override
	public void reset(float newX , float newY)
	{
		// Only this two-argument reset clears isScored. onRestart(x) goes through the one-argument
		// reset, which this class does not override.
		super.reset(newX,newY);
		isScored = false;
	}

	public void onRestart(float x) 
	{
	    reset(x);
	}
	
	public void onRestart(float x , float y) 
	{
	    reset(x,y);
	}
	public boolean enemyCollide(Boy caveBoy,ScrollHandler scroller)
	{
		
		// All three tests must hold: not yet scored, the enemy's x left of the boy's right edge,
		// and the circle overlapping the boy's rectangle.
		if(!isScored()&&position.x<(caveBoy.getX()+caveBoy.getWidth())&&Intersector.overlaps(EnemyBounds, caveBoy.getBoundingRectangle()))
		// for enemy to collide for a single time.
		{
			AssetLoader.hurt.play(Constants.VOLUME);
			setScored(true);
			return true;
		}
		return false;

	}

	public Circle getenemyBounds() {
		return EnemyBounds;
	}

	public void setEnemy(Circle enemyBounds) {
		EnemyBounds = enemyBounds;
	}

	public boolean isScored() {
		return isScored;
	}

	public void setScored(boolean b) {
		isScored = b;
	}

}
