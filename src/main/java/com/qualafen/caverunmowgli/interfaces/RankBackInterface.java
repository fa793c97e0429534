/*
 * Declares one callback, clickplay(), which RankInterface.RankExecution receives as HandlerBack.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface RankBackInterface {

	public void clickplay();
}
