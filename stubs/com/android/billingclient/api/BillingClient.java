/*
 * Stand-in for Google Play's billing library, the store, reduced to the one purchase flow the game
 * uses. No purchase is paid here: every purchase answers unpaid, unless a test's own call has made
 * it answer paid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {

	public static final int OK = 0;
	public static final int USER_CANCELED = 1;

	private static boolean paidForTests = false;

	private final PurchasesUpdatedListener listener;

	public BillingClient(Context context, PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	/** For tests only: makes the purchases that follow answer paid, or unpaid again. */
	public static void answerPaidForTests(boolean paid) {
		paidForTests = paid;
	}

	public void launchBillingFlow(Activity activity, String sku) {
		listener.onPurchasesUpdated(paidForTests ? OK : USER_CANCELED, sku);
	}
}
