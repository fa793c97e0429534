/*
 * Declares topThreeScore, which takes a level and a TopScoreReturnBack callback.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface TopThreeScoreDialog {

	public void topThreeScore(int level,
			TopScoreReturnBack ScoreReturnBack);
}
