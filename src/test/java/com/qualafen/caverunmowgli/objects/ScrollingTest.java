/*
 * Tests three scrolling objects directly, without starting the game: the platform's off-screen
 * mark and reset, the backdrops' restart position, and where the walking boy stops.
 */
package com.qualafen.caverunmowgli.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualafen.caverunmowgli.utils.Constants;

import org.junit.Test;

public class ScrollingTest {

	@Test
	public void aPlatformIsMarkedOnceItsTailLeavesTheScreenAndResetClearsTheMark() {
		Constants.SCROLL_SPEED_MIN = -50;
		Platform platform = new Platform(10, -40, 25, 73, Constants.SCROLL_SPEED_MIN);
		// At -50 per second, 0.6 s takes x from 10 to -20, leaving the tail (x + 25) at 5. Another
		// 0.2 s gives x of -30 and a tail of -5, and the mark is set.
		platform.update(0.6f);
		assertEquals(-20, platform.getX(), 0.001);
		assertFalse(platform.isScrolledLeft());
		platform.update(0.2f);
		assertTrue(platform.isScrolledLeft());
		platform.reset(200, -60);
		assertFalse(platform.isScrolledLeft());
		assertEquals(225, platform.getTailX(), 0.001);
		assertEquals(-60, platform.getY(), 0.001);
	}

	@Test
	public void aRestartedBackdropKeepsItsHeight() {
		Background layer = new Background(0, 0, 135, 81, -30);
		layer.onRestart(40, -30);
		assertEquals(40, layer.getX(), 0.001);
		assertEquals(0, layer.getY(), 0.001);
		Background2 layer2 = new Background2(0, 0, 135, 81, -40);
		layer2.onRestart(60, -40);
		assertEquals(60, layer2.getX(), 0.001);
		assertEquals(0, layer2.getY(), 0.001);
	}

	@Test
	public void theWalkingBoyStopsAtHisStopPoint() {
		ScrollBoy scroller = new ScrollBoy(50, 340, 130, 150, 520);
		// 5 s from 50 reaches 500, a speed of 90 per second; one more second gives 590, where the
		// boy then stays.
		scroller.update(5);
		assertEquals(500, scroller.getWalkBoy().getX(), 0.001);
		scroller.update(1);
		assertEquals(590, scroller.getWalkBoy().getX(), 0.001);
		scroller.update(1);
		assertEquals(590, scroller.getWalkBoy().getX(), 0.001);
		assertFalse(scroller.getWalkBoy().isScrolledRight());
	}
}
