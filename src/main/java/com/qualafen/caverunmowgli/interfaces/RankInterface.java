/*
 * Declares RankExecution, which takes a level, a score and a RankBackInterface callback.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface RankInterface {

	public void RankExecution(int level, int score,
			RankBackInterface HandlerBack);
}
