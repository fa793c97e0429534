/*
 * Declares a single no-argument method, showStatusDialog(), with no parameters or result.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface ShowStatus {
	public void showStatusDialog();
}
