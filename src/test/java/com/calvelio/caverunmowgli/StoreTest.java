/*
 * Buys lives in the store, with BillingClient set to answer paid or unpaid. An unpaid answer only
 * shows a toast and leaves the lives and the screen unchanged; a paid one sets five lives and
 * moves on to the level screen.
 */
package com.calvelio.caverunmowgli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.qualafen.caverunmowgli.GameTest;
import com.qualafen.caverunmowgli.screens.LevelScreen;
import com.qualafen.caverunmowgli.screens.StoreScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends GameTest {

	@After
	public void unpaidAgain() {
		// The paid answer is static, so it is reset so that the next test starts unpaid.
		BillingClient.answerPaidForTests(false);
	}

	/** From the menu, with two lives, into the store, and Buy. */
	private void buy() {
		launchToMenu();
		onGame(() -> AssetLoader.setExtraLife(2));
		// The menu's store button, then Buy once the store screen is up.
		tap(655, 165);
		waitForScreen(StoreScreen.class);
		tap(580, 245);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anUnpaidPurchaseChangesNothing() {
		buy();
		assertEquals("The purchase did not go through", ShadowToast.getTextOfLatestToast());
		// Lets any game-thread work from the purchase finish before the lives are read.
		onGame(() -> null);
		assertEquals(2, (int) onGame(AssetLoader::getExtraLife));
		assertTrue(screen() instanceof StoreScreen);
	}

	@Test
	public void aPaidPurchaseGivesFiveLivesAndTheLevels() {
		BillingClient.answerPaidForTests(true);
		buy();
		waitForScreen(LevelScreen.class);
		assertEquals(5, (int) onGame(AssetLoader::getExtraLife));
	}
}
