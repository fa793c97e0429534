/*
 * Models the player character as a set of state flags that pick its animation, plus a vertical
 * motion that update integrates. Collision code in Obstacles and Platform drives it by calling
 * hitrock, hitfire, hitice, landed and die. landed clears every hit and motion flag and re-enables
 * jumping. position and several flags are static, so other classes read them directly and each new
 * Boy resets them. The alive state and the life count live in Constants and AssetLoader.
 */
package com.qualafen.caverunmowgli.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

public class Boy 
{

	/**
	 * These static flags are shared by all instances and by other classes; the constructor resets
	 * each of them.
	 */
	public static boolean HIT = false;
	public static boolean JumpSound = true;
	public static boolean hitfire=false;
	public static boolean firefall=false;
	public static boolean runFast=false;
	

	
	private boolean IDLE=true; 
	private boolean hitrock=false;
	private boolean hitice=false;
	

	private boolean FALLING;
	private boolean LANDED;
	private boolean JUMPING;
	public static float fireX=0;

	public Vector2 velocity;
	/**
	 * position is static, so constructing a new Boy replaces the vector that Obstacles reads
	 * through Boy.position.
	 */
	public static Vector2 position;
	

	private Rectangle boundingrectangle;
	public  GameWorld world;
	private int width;
	private int height;

	public Boy(float x, float y, int width, int height, GameWorld world) {
		this.world = world;
		this.width = width;
		this.height = height;

		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		boundingrectangle = new Rectangle();
		boundingrectangle.set(position.x, position.y, width, height);
		Constants.isAlive = true;

		IDLE = true;
		JumpSound = false;
		velocity.y = 0f;
		FALLING = false;
		JUMPING = false;
		firefall= false;
		hitfire=false;
		HIT = false;
		hitice=false;
		hitrock=false;
		LANDED=false;
		

	}

	/**
	 * Only the first matching state is drawn, in this order: jumping, fire fall, falling, hit,
	 * landed, idle. Each branch advances its own AssetLoader timer by the graphics frame delta
	 * rather than by the delta parameter.
	 */
	public void render(float delta, SpriteBatch batcher)
	{
		if (JUMPING)
		{
			AssetLoader.jump_elapsedTime += Gdx.graphics.getDeltaTime();
			// The jump frame is drawn 2 units left and 2 units wider, while the other branches
			// widen by 4.
			batcher.draw(
					AssetLoader.jump_Boy_Animation.getKeyFrame(
					AssetLoader.jump_elapsedTime, true), getX()-2, getY(),
							2f + getWidth(), getHeight());

		} 
		else if (firefall)
		{
			AssetLoader.hit_fire_elapsedTime += Gdx.graphics.getDeltaTime();
			batcher.draw(
					AssetLoader.hit_fire_Animation.getKeyFrame(
					AssetLoader.hit_fire_elapsedTime, true), getX() - 2f,
					getY(), 2f + getWidth(), getHeight());
			
		}
		else if (FALLING) 
		{
			AssetLoader.fall_elapsedTime += Gdx.graphics.getDeltaTime();
			batcher.draw(
					AssetLoader.fall_Boy_Animation.getKeyFrame(
					AssetLoader.fall_elapsedTime, true), getX() - 2f,
					getY(), getWidth() + 4f, getHeight());
			
		} 
		else if (HIT)
		{
			if(hitrock)
			{
			      AssetLoader.hit_elapsedTime += Gdx.graphics.getDeltaTime();
			batcher.draw(
					AssetLoader.hit_obstacle1_Animation.getKeyFrame(
					AssetLoader.hit_elapsedTime, true), getX() - 2f,
					getY(), getWidth() + 4f, getHeight());

		
				// Each hit branch clears its flags after drawing, so a hit frame shows once per
				// call to the hit method. This rock branch also restores the scroll speed from
				// SCROLL_SPEED_temp, undoing the -25 that hitrock set.
				hitrock=false;
				HIT=false;
				Constants.SCROLL_SPEED_MIN=Constants.SCROLL_SPEED_temp;
			}
			else if(hitice)
			{
				AssetLoader.hit_elapsedTime1 += Gdx.graphics.getDeltaTime();
				batcher.draw(
						AssetLoader.hit_ice_water_Animation.getKeyFrame(
						AssetLoader.hit_elapsedTime1, true), getX() - 2f,
						getY(), getWidth() + 4f, getHeight());
				// An ice hit clears its flags but leaves the scroll speed unchanged, unlike the
				// rock hit.
				hitice=false;
				HIT=false;
				
				
			}
			else if(hitfire)
			{
				AssetLoader.hit_fire_elapsedTime += Gdx.graphics.getDeltaTime();
				batcher.draw(
						AssetLoader.hit_fire_Animation.getKeyFrame(
						AssetLoader.hit_fire_elapsedTime, true), getX() - 2f,
						getY(), getWidth() + 4f, getHeight());
				hitfire=false;
				HIT=false;
				
			}
		}
		else if(LANDED)
		{AssetLoader.run_elapsedTime += Gdx.graphics.getDeltaTime();
		batcher.draw(
				AssetLoader.run_boy_Animation.getKeyFrame(
				AssetLoader.run_elapsedTime, true), getX() - 2f,
				getY(), getWidth() + 4f, getHeight());
		}
			
		else 
		{
			AssetLoader.idle_elapsedTime += Gdx.graphics.getDeltaTime();
			batcher.draw(
					AssetLoader.idle_boy_Animation.getKeyFrame(
					AssetLoader.idle_elapsedTime, true), getX() - 2f,
					getY(), getWidth() + 4f, getHeight());
		}
	}


	public void	update(float delta)
	{
		// Caps upward speed at 400 before the position step, so a large impulse cannot exceed it.
		if (velocity.y > 400) 
		{
			velocity.y = 400;
		}
		if(hitfire)
		{
			// fireX holds the y of the fire obstacle. For example, with fireX 20, once the boy
			// reaches y 50 while hitfire is set, firefall sets velocity.y to -50.
			if(position.y>=(fireX+30f))
			{
				firefall();
			}
		}
		
	

		

		// This is an exact float comparison, so vertical speed is zeroed only when y is exactly
		// -20.
		if(position.y==-20f)
		{
			velocity.y = 0f;
		}
		// From y 70 upward, fall() runs every frame, but its !FALLING guard lets only the first
		// call act.
		if(position.y>=70f)
		{
			fall();
		}

		// Velocity is integrated after the state checks above, so speeds set this frame apply at
		// once. The bounds are refreshed afterwards so collision tests see the new position.
		position.add(velocity.cpy().scl(delta));
	

			boundingrectangle.set(position.x, position.y, width, height);
			

	}

	public void onClick()
	{
		if (Constants.isAlive)
		{
			{
				velocity.y = 0f;
			    IDLE = true;
			}
		}

	}

	

	public void onRestart(int y) 
	{

		// Resets position and motion and revives the boy, but leaves the jump, fall and hit flags
		// as they were.
		position.y = y;
		velocity.x = 0;
		velocity.y = 0;
		Constants.isAlive = true;

	}

	public boolean isAlive() 
	{
		return Constants.isAlive;
	}

	public void jump()
	{

		// Jumping needs GameScreen.notjump, which landed sets. Upward speed of 90 and the sound
		// come only when JumpSound is true, and JumpSound starts false and is set by landed.
		// Without it, JUMPING is set with no lift.
		if (Constants.isAlive && !JUMPING && !FALLING&& !HIT&& GameScreen.notjump) 
		{  
			if(JumpSound)
			{
			velocity.y =90f;
			AssetLoader.jump.play(Constants.VOLUME);
			JumpSound = false;
			}
			
			
			JUMPING = true;

		}

	}

	public void fall()
	{

		// The guard makes the fall act once until landed or idle clears FALLING, and never while
		// the world is paused.
		if (!FALLING && !world.isPaused()) 
		{
			// Any positive speed is counted down to 0 and then forced to 0, so the fall always
			// starts from -50. For example, 90 becomes 0 and then -50.
			while(velocity.y>0)
			{
				velocity.y -=5f;
			}
			velocity.y=0;
	
			AssetLoader.fall.play(Constants.VOLUME);

			JUMPING = false;
			FALLING = true;
			velocity.y -=50f;
		



		}

	}

	public boolean isJumping()
	{
		return JUMPING;
	}
	public boolean isFired()
	{
		return hitfire;
	}
	
	public boolean isHitting()
	{
		return HIT;
	}
	public boolean isfallFired()
	{
		return firefall;
	}

	/**
	 * Clears the motion flags and HIT, but not the specific hit flags, firefall or LANDED.
	 */
	public void idle() {
		IDLE = true;
		JUMPING = false;
		FALLING = false;
		HIT = false;
	}
	public void hitrock()
	{
		// The scroll speed becomes -25 until render's rock branch restores it from
		// SCROLL_SPEED_temp.
		Constants.SCROLL_SPEED_MIN=-25f;
		HIT = true;
		hitrock=true;
		hitfire=false;
		hitice=false;
	}
	public void hitfire()
	{
		// The guard accepts a fire hit only while no hit or fire fall is active. The 80 upward
		// speed lifts the boy until update reaches fireX+30 and calls firefall.
		if(!HIT&&!firefall) 
		{
			HIT=true;
			hitfire=true;
			hitice=false;
			hitrock=false;
			velocity.y = 80f;
			
			
		}
	}
	public void firefall()
	{
		
		firefall=true;
		velocity.y = -50f;
		
	}
	
	public void hitice() 
	{
		HIT = true;
		hitice=true;
		hitfire=false;
		hitrock=false;
	}

	
	/**
	 * Both parameters are ignored. Only while alive, this clears every motion and hit flag, sets
	 * LANDED, and re-arms jumping through JumpSound and GameScreen.notjump.
	 */
	public void landed(float position, float source) 
	{
if (Constants.isAlive)
 {
			JumpSound = true;
			velocity.y = 0f;
			FALLING = false;
			JUMPING = false;
			
			firefall= false;
			hitfire=false;
			HIT = false;
			hitice=false;
			hitrock=false;
			LANDED=true;
			GameScreen.notjump=true;
			
		}
	}

	/**
	 * The first call while alive takes one stored extra life, never going below 0 (for example, 3
	 * is saved as 2), and marks the boy dead. The y check runs on every call, so the scroller
	 * stops and LIFEOVER is set only once y drops below 0.
	 */
	public void die(ScrollHandler scroller)
	{

		JUMPING = false;
		if (Constants.isAlive) 
		{
			Constants.life=AssetLoader.getExtraLife();
			if (Constants.life > 0)
			{
				Constants.life--;
			}
			AssetLoader.setExtraLife(Constants.life);
			Constants.isAlive = false;

		}
		if (position.y < 0)
		{
			scroller.stop();
			world.setState(GameWorld.GameState.LIFEOVER);

		}
	}

	public boolean isFalling() {
		return FALLING;
	}

	public boolean shouldntFlap()
	{
		// True above 70 upward speed or once the boy is dead.
		return velocity.y > 70 || !Constants.isAlive;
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

	public Rectangle getBoundingRectangle() {
		return boundingrectangle;
	}
}
