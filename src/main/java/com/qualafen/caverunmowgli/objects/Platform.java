/*
 * Scrolls a floor segment with the shared speed and checks its rectangle against the player.
 * Overlap sets GameScreen.onFloor, and a missed overlap clears it. If the overlap happens while
 * the boy is below the platform's y + 71 and notjump is set, the crash sound plays once, through
 * notDead, and Boy.die runs. collides reports whether the rectangles overlap.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class Platform extends Scrollable 
{

	private Rectangle wallDown;
	public static boolean flag = true;
	public static boolean save=false;

	public Platform(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);

		this.width = width;
		this.height = height;
	

		wallDown = new Rectangle();
		
		wallDown.set(x, y, width, height);
	}

	public void update(float delta)
	{
      
		// The speed is replaced each update, so onRestart's scrollSpeed holds only until the next
		// update.
		velocity.x = Constants.SCROLL_SPEED_MIN;
		position.add(velocity.cpy().scl(delta));
		super.update(delta);

		wallDown.set(position.x, position.y, width, height);
	}

	

	public void reset(float newX,float newY)
	{
		super.reset(newX,newY);

	}

	public boolean collides(Boy boy,ScrollHandler scroller)
	{

		

		if(Intersector.overlaps(wallDown, boy.getBoundingRectangle()))
		{
			GameScreen.onFloor=true;
		// For example, with the platform at y 0 and the boy at y 50, 71 > 50, so the boy dies. A
		// boy at y 80 survives the overlap.
		if(position.y+71f>boy.getY()&&GameScreen.notjump)
		{
			// notDead keeps the crash sound to a single play, while die is still called on every
			// qualifying frame.
			if(GameScreen.notDead)
			{
			AssetLoader.crash.play(Constants.VOLUME);
			GameScreen.notDead=false;
			}
			GameScreen.falling=true;
			boy.die(scroller);
				

		}

		}
		else
			GameScreen.onFloor=false;


		// Repeats the overlap test. die does not move the bounding rectangle, so this matches the
		// branch taken above.
		return Intersector.overlaps(wallDown, boy.getBoundingRectangle());

	}




	public void onRestart(float x, float scrollSpeed)
	{
		velocity.x = scrollSpeed;
		// Every restart puts the platform back at y 0, whatever its earlier height.
		reset(x, 0);
		
		position.y=0;
		
	}


	public Rectangle getwallDown()
	{
		return wallDown;
	}

	public void setwallDown(Rectangle wallDown)
	{
		this.wallDown = wallDown;
	}
	


}
