package com.calvelio.caverunmowgli;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.interfaces.ConfirmInterface;
import com.qualafen.caverunmowgli.interfaces.Facebookconnectbackinterface;
import com.qualafen.caverunmowgli.interfaces.Facebookconnectinterface;
import com.qualafen.caverunmowgli.interfaces.LifeInterface;
import com.qualafen.caverunmowgli.interfaces.LifebackInterface;
import com.qualafen.caverunmowgli.interfaces.PurchaseCallback;
import com.qualafen.caverunmowgli.interfaces.RankBackInterface;
import com.qualafen.caverunmowgli.interfaces.RankInterface;
import com.qualafen.caverunmowgli.interfaces.TopScoreReturnBack;
import com.qualafen.caverunmowgli.interfaces.TopThreeScoreDialog;
import com.qualafen.caverunmowgli.interfaces.facebookinterface;

/**
 * The activity the manifest launches: it starts the game and is all six of its platform
 * interfaces.
 */
public class AndroidLauncher extends AndroidApplication implements facebookinterface, PurchaseCallback,
		LifeInterface, TopThreeScoreDialog, RankInterface, Facebookconnectinterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new CaveRunGame(this, this, this, this, this, this));
	}

	@Override
	public void loadAdmob() {
	}

	@Override
	public void displayInterstitial() {
	}

	@Override
	public void showBoost() {
	}

	@Override
	public void facebookshare() {
	}

	@Override
	public void showStatus() {
	}

	@Override
	public void callAddDialog() {
	}

	@Override
	public void asklife() {
	}

	@Override
	public void lifeAdded() {
	}

	@Override
	public void ChartBoost() {
	}

	@Override
	public void showbanner() {
	}

	@Override
	public void destroybanner() {
	}

	@Override
	public void callChartAd() {
	}

	@Override
	public void storeDataInParse(int score, int level) {
	}

	@Override
	public void sethighscoreStory(int level, int score) {
	}

	@Override
	public void beatafriendStory(int currentLevel, int unblockedLevel) {
	}

	@Override
	public void shareclearedlevel(long timescore, int level) {
	}

	@Override
	public void facebookLogout() {
	}

	@Override
	public void facebookconnect() {
	}

	@Override
	public void PurchaseLife(ConfirmInterface confirmback) {
	}

	@Override
	public void askLifeExecution(LifebackInterface backinterface) {
	}

	@Override
	public void topThreeScore(int level, TopScoreReturnBack ScoreReturnBack) {
	}

	@Override
	public void RankExecution(int level, int score, RankBackInterface HandlerBack) {
	}

	@Override
	public void facebookconnectExecution(Facebookconnectbackinterface backinteface) {
	}
}
