/*
 * Declares one callback, playclick(), which is passed to TopThreeScoreDialog.topThreeScore.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface TopScoreReturnBack {

	public void playclick();
	
}
