package com.qualafen.caverunmowgli.interfaces;

/**
 * Starts a connect flow whose result comes back through backinteface.fbconnected().
 */
public interface Facebookconnectinterface {
	public void facebookconnectExecution(Facebookconnectbackinterface backinteface);
}
