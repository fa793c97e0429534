/*
 * Declares one no-argument callback, yes(), which PurchaseCallback.PurchaseLife receives.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface ConfirmInterface {
	public void yes();
}
