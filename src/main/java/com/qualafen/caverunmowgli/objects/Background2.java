/*
 * Scrolls a second background strip in the same way as Background, but with an offset of 10
 * instead of 20. For example, with SCROLL_SPEED_MIN -60 its speed is -50 against Background's -40.
 * Each update moves the strip, runs the Scrollable update, and rebuilds two stacked rectangles.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Rectangle;
import com.qualafen.caverunmowgli.utils.Constants;

public class Background2 extends Scrollable {
	
	public static final int VERTICAL_GAP = 5;
	
	private Rectangle layer1 , layer2;	
	public Background2(float x,float y , int width , int height , float scrollSpeed) {
		super(x,y,width,height,scrollSpeed);
		layer1 = new Rectangle();
		layer2 = new Rectangle();
	}
	public void update(float delta) 
	{
		if(Constants.SCROLL_SPEED_MIN!=0f)
		{
			// With SCROLL_SPEED_MIN -60 and delta 0.016, velocity.x is -50 and x moves by -0.8. No
			// move happens while the speed is 0.
			velocity.x =Constants.SCROLL_SPEED_MIN+10f;
			position.add(velocity.cpy().scl(delta));
		}
		super.update(delta);
		layer1.set(position.x, position.y, width, height);
		// With y 0 and height 100, layer2 starts at y 105, one height plus VERTICAL_GAP up.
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
	 * update overwrites this velocity whenever SCROLL_SPEED_MIN is nonzero.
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
