/*
 * Wraps a WalkBoy built with scroll speed 90 and halts it once its x reaches stop_point. Callers
 * run update each frame and reach the boy through getWalkBoy.
 */
package com.qualafen.caverunmowgli.objects;

public class ScrollBoy {



	private float width, height;

	private float x, y, speed;

	private WalkBoy walkBoy;

	private float stop_point;

	public ScrollBoy(float x, float y, int width, int height, float stop_point) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		this.stop_point = stop_point;
		speed = 90;
		walkBoy = new WalkBoy(x, y, width, height, speed);


	}

	
	
	public void update(float delta) {
		walkBoy.update(delta);

		// The check runs on every frame, so a boy at or past stop_point is stopped again each time
		// and its run animation stays off.
		if(walkBoy.getX() >= stop_point) {
			walkBoy.setRun(false);
			walkBoy.stop();
		}
		
		
	}
	
	public void stop() {
		walkBoy.stop();
	}
	

	public void updateWalkBoy() {


		if(walkBoy.isScrolledRight()) {
			walkBoy.reset(walkBoy.getTailX());
		}

	}


	public WalkBoy getWalkBoy() {
		return walkBoy;
	}


}
