/*
 * Declares PurchaseLife, which takes a ConfirmInterface callback with a single yes() method.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface PurchaseCallback {
	public void PurchaseLife(ConfirmInterface confirmback);
}
