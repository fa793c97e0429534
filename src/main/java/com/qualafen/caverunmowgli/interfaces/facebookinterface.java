/*
 * Declares void hooks the game code can call for ads, banners, sharing, story posts, life
 * handling, score storage and connect or logout. None of them returns a value, so any result has
 * to come back by another route.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface facebookinterface
{ 
	public void loadAdmob();
	public void displayInterstitial();
	public void showBoost();
	public void facebookshare();
	public void showStatus();
	public void callAdDialog();
	public void asklife();

	public void lifeAdded();
	public void ChartBoost();
	public void showbanner();
	public void destroybanner();
    public void callChartAd();
//update parse
   public void storeDataInParse(int score, int level);
   public void sethighscoreStory(int level, int score);
   public void beatafriendStory(int currentLevel, int unblockedLevel);
   /**
    * timescore is a long here, while the other score parameters in this interface are int.
    */
   public void shareclearedlevel(long timescore, int level);
   public void facebookLogout();
   public void facebookconnect();
  
}
