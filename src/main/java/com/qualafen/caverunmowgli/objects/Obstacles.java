/*
 * Scrolls a rectangular hazard with the shared speed and applies one of three hit kinds, chosen by
 * the key passed to obstacleCollide: 0 calls hitrock, 1 calls hitfire, and 2 calls hitice.
 * isScored and fired are static, so scoring or firing on one obstacle affects all of them until a
 * reset or the fired check in update clears the flag.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class Obstacles extends Scrollable 
{
	/**
	 * This flag is shared by every obstacle, so the hit sound plays once across all of them until
	 * some obstacle resets.
	 */
	public static boolean isScored = false;
	/**
	 * This flag stops hitfire from repeating while the boy stays in contact. update clears it once
	 * an obstacle's right edge passes left of the boy.
	 */
	public static boolean fired=false;
	private Rectangle obstacle;
	public float SCROLL_SPEED;
	

	public Obstacles(float x, float y, int width, int height, float SCROLL_SPEED)
	{
		super(x, y, width, height, SCROLL_SPEED);
		this.SCROLL_SPEED = SCROLL_SPEED;
		obstacle = new Rectangle();
		obstacle.set(position.x, position.y, width, height);
		
	}

	public void update(float delta) 
	{
		velocity.x = Constants.SCROLL_SPEED_MIN;
	
		position.add(velocity.cpy().scl(delta));
		super.update(delta);
		obstacle.set(position.x, position.y, width, height);
		// For example, with x 10 and width 20 the right edge is 30, so a boy at x 40 clears fired.
		if(getX()+getWidth()<Boy.position.x)
		{
			fired=false;
		}
	}
	
	

	public void reset(float newX) 
	{
		super.reset(newX);
		isScored = false;
		
	}

	public void onRestart(float x, float y, float minSpeed)
	{
		velocity.x = minSpeed;
		reset(x,y);
	}


	/**
	 * Any overlapping key returns true, including values other than 0, 1 or 2, which have no
	 * effect. Each sound plays only on the first hit while isScored is false.
	 */
	public boolean obstacleCollide(Boy caveBoy,int key)
	{
		if (position.x < caveBoy.getX() + caveBoy.getWidth()&&Intersector.overlaps(obstacle, caveBoy.getBoundingRectangle())) 
		{
			if(key==0)
			{
				if(!isScored())
				{
					AssetLoader.hit.play(Constants.VOLUME);
					setScored(true);
				}
				caveBoy.hitrock();
				
			}
			else if(key==1)
			{
				
				 // Records this obstacle's y so Boy.update can start the fire fall at fireX + 30.
				 Boy.fireX=getY();
			
				if(!isScored())
				{
					AssetLoader.ouch.play(Constants.VOLUME);
					setScored(true);
				}
              // Without this guard, hitfire would be called every frame of overlap; Boy.hitfire
              // also guards through HIT and firefall.
              if(!fired)
              {
            	  caveBoy.hitfire();
            	  fired=true;

            	
              }

			}
			else if(key==2)
			{
				if(!isScored())
				{
					AssetLoader.slip.play(Constants.VOLUME);
					setScored(true);
				}
			    caveBoy.hitice();
				
			}
			return true;
		}
		return false;

	}

	@Override
	public void stop() 
	{
		velocity.x = 0;

	}

	
	
	public boolean isScored() 
	{
		return isScored;
	}

	public void setScored(boolean b) 
	{
		isScored = b;
	}

	public Rectangle getObstacle()
	{
		return obstacle;
	}

	public void setObstacle(Rectangle obstacle) 
	{
		this.obstacle = obstacle;
	}

	public void onRestart(float x)
	{
		// Restores the constructor speed, which the next update overwrites with SCROLL_SPEED_MIN.
		velocity.x = SCROLL_SPEED;
		reset(x);
	}

	/**
	 * Sets the fields directly instead of calling the Scrollable reset, and clears the static
	 * isScored.
	 */
	public void reset(float newX, float newY)
	{
		position.x = newX;
		position.y = newY;
		isScrolledLeft = false;
		isScored = false;
	}

	public void resetY(float PositionY)
	{
		// For example, PositionY 10 puts the obstacle at y 85.
		position.y=75f+PositionY;
	}
		
	

}
