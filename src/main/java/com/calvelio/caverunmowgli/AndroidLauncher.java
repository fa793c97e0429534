package com.calvelio.caverunmowgli;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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
import com.qualafen.caverunmowgli.gameworld.GameWorld;
import com.qualafen.caverunmowgli.screens.GameScreen;

/**
 * The activity the manifest launches: it starts the game and is all six of its platform
 * interfaces.
 */
public class AndroidLauncher extends AndroidApplication implements facebookinterface, PurchaseCallback,
		LifeInterface, TopThreeScoreDialog, RankInterface, Facebookconnectinterface {

	// Placeholders: the game's own ad accounts are not part of this repository.
	private static final String BANNER_AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
	private static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-0000000000000000/0000000001";
	private static final String CHARTBOOST_APP_ID = "000000000000000000000000";
	private static final String CHARTBOOST_APP_SIGNATURE = "0000000000000000000000000000000000000000";
	private static final String BOOST_LOCATION = "Continue";
	private static final String LIVES_SKU = "lives5";

	AdView adView;
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new CaveRunGame(this, this, this, this, this, this));

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT);
		adView.setVisibility(View.GONE);
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());

		Chartboost.setDelegate(new ChartboostDelegate() {
			private boolean watched;

			@Override
			public void didCompleteRewardedVideo(String location, int reward) {
				watched = true;
			}

			@Override
			public void didDismissRewardedVideo(String location) {
				// Watched to the end, the run goes on; dismissed before, it ends.
				final boolean resume = watched;
				watched = false;
				Gdx.app.postRunnable(() -> {
					if (resume)
						GameWorld.adresume();
					else
						GameWorld.cancelAdd();
				});
			}
		});
	}

	@Override
	public void loadAdmob() {
		runOnUiThread(() -> {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT);
			interstitial.setAdListener(new ToastAdListener(this));
			interstitial.loadAd(new AdRequest.Builder().build());
		});
	}

	@Override
	public void displayInterstitial() {
		runOnUiThread(() -> {
			if (interstitial != null && interstitial.isLoaded())
				interstitial.show();
		});
	}

	@Override
	public void showBoost() {
		runOnUiThread(() -> Chartboost.showRewardedVideo(BOOST_LOCATION));
	}

	@Override
	public void facebookshare() {
	}

	@Override
	public void showStatus() {
	}

	@Override
	public void callAddDialog() {
		runOnUiThread(() -> new AlertDialog.Builder(this).setMessage("Watch a video to continue?")
				.setCancelable(false)
				.setPositiveButton("Yes", (dialog, which) -> Gdx.app.postRunnable(GameScreen::callAdd))
				.setNegativeButton("No", (dialog, which) -> Gdx.app.postRunnable(GameWorld::cancelAdd))
				.show());
	}

	@Override
	public void asklife() {
	}

	@Override
	public void lifeAdded() {
		runOnUiThread(() -> Toast.makeText(this, "You got a new life!", Toast.LENGTH_SHORT).show());
	}

	@Override
	public void ChartBoost() {
		Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.cacheRewardedVideo(BOOST_LOCATION);
	}

	@Override
	public void showbanner() {
		setBannerVisibility(View.VISIBLE);
	}

	@Override
	public void destroybanner() {
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(int visibility) {
		runOnUiThread(() -> adView.setVisibility(visibility));
	}

	@Override
	public void callChartAd() {
		Chartboost.showInterstitial(BOOST_LOCATION);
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
		runOnUiThread(() -> new BillingClient(this, (responseCode, sku) -> {
			if (responseCode == BillingClient.OK)
				Gdx.app.postRunnable(confirmback::yes);
			else
				Toast.makeText(this, "The purchase did not go through", Toast.LENGTH_SHORT).show();
		}).launchBillingFlow(this, LIVES_SKU));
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
