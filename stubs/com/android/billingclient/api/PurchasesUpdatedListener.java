/*
 * Stand-in for Google Play's billing library: hears how a purchase ended.
 */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {

	void onPurchasesUpdated(int responseCode, String sku);
}
