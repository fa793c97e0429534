/*
 * Scrolls a background strip and keeps two rectangles that stack one above the other. Each update
 * sets the horizontal speed to SCROLL_SPEED_MIN plus 20, moves the strip, runs the Scrollable
 * update, and then rebuilds both rectangles from the new position.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Rectangle;
import com.qualafen.caverunmowgli.utils.Constants;

public class Background extends Scrollable {
	
	public static final int VERTICAL_GAP = 5;
	
	/**
	 * Both rectangles are overwritten in every update, so any Rectangle passed to a setter is
	 * mutated from then on.
	 */
	private Rectangle layer1 , layer2;	
	public Background(float x,float y , int width , int height , float scrollSpeed) {
		super(x,y,width,height,scrollSpeed);
		layer1 = new Rectangle();
		layer2 = new Rectangle();
	}
	public void update(float delta) 
	{
		// Movement is skipped while the shared scroll speed is 0, so the strip halts with the rest
		// of the scene. For example, with SCROLL_SPEED_MIN -60 and delta 0.016, velocity.x becomes
		// -40 and x moves by -0.64.
		if(Constants.SCROLL_SPEED_MIN!=0f)
		{
			velocity.x =Constants.SCROLL_SPEED_MIN+20f;
			position.add(velocity.cpy().scl(delta));
		}
		super.update(delta);
		layer1.set(position.x, position.y, width, height);
		// layer2 sits one height plus VERTICAL_GAP above layer1; with y 0 and height 100 its y is
		// 105.
		layer2.set(position.x, position.y + height + VERTICAL_GAP, width, height);
		
	}
	public void reset(float newX,float newY)
	{
		super.reset(newX,newY);
	}
	public void reset(float newX)
	{
		super.reset(newX);
	}

	/**
	 * The velocity set here lasts only until the next update with a nonzero SCROLL_SPEED_MIN,
	 * which overwrites velocity.x.
	 */
	public void onRestart(float f, float velocity)
	{
		this.velocity.x = velocity;
		reset(f);
	}
	public Rectangle getlayer1()
	{
		return layer1;
	}

	public void setlayer1(Rectangle layer1)
	{
		this.layer1 = layer1;
	}

	public Rectangle getlayer2() 
	{
		return layer2;
	}

	public void setlayer2(Rectangle layer2)
	{
		this.layer2 = layer2;
	}
}
