/*
 * Declares one callback, gotlife(), which is handed to LifeInterface.askLifeExecution.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface LifebackInterface {

	 public void gotlife();
}
