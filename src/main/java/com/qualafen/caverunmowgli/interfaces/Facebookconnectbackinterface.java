/*
 * Declares one callback, fbconnected(), which is passed to
 * Facebookconnectinterface.facebookconnectExecution.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface Facebookconnectbackinterface {
	public void fbconnected();
}
