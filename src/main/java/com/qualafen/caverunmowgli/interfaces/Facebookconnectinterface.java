package com.qualafen.caverunmowgli.interfaces;

/**
 * Starts a connect flow whose result comes back through backinterface.fbconnected().
 */
public interface Facebookconnectinterface {
	public void facebookconnectExecution(Facebookconnectbackinterface backinterface);
}
