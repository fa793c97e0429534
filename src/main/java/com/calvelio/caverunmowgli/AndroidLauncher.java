/*
 * Starts the libGDX game, passing this activity in for each of the game's six interfaces, and
 * answers the game's calls for ads, Facebook, Parse scores, billing and dialogs. Most calls arrive
 * off the UI thread, so anything that touches views goes through runOnUiThread, and results that
 * change game state go back through Gdx.app.postRunnable. The friend list and any pending
 * notification are shared through MainSingleTon, and the login flag, player id and name through
 * Constants and AssetLoader. The banner is created hidden in onCreate and only shown or hidden
 * afterwards, while the rewarded video's outcome reaches GameWorld through the Chartboost
 * delegate.
 */
package com.calvelio.caverunmowgli;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.facebook.Facebook;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.qualafen.caverunmowgli.CaveRunGame;
import com.qualafen.caverunmowgli.R;
import com.qualafen.caverunmowgli.gameworld.GameWorld;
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
import com.qualafen.caverunmowgli.screens.GameScreen;
import com.qualafen.caverunmowgli.utils.AssetLoader;
import com.qualafen.caverunmowgli.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
	/**
	 * ChartBoost() caches the rewarded video under this location, and showBoost and callChartAd
	 * show under it, so every side must use the same value.
	 */
	private static final String BOOST_LOCATION = "Continue";
	/**
	 * The product that PurchaseLife launches the billing flow for.
	 */
	private static final String LIVES_SKU = "lives5";

	/**
	 * Created and loaded once in onCreate; after that only its visibility changes, so the loaded
	 * ad survives being hidden.
	 */
	AdView adView;
	/**
	 * Null until the first loadAdmob has run on the UI thread, and replaced by a fresh ad on each
	 * later call; displayInterstitial checks for both null and not loaded.
	 */
	InterstitialAd interstitial;
	/**
	 * Set only by askLifeExecution. If it is still null when logIn reads received requests, "life"
	 * requests are deleted without giving a life.
	 */
	private LifebackInterface lifeBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initialize sets the game view as content, so the banner added below with addContentView
		// sits on top of it.
		initialize(new CaveRunGame(this, this, this, this, this, this));
		((Application) getApplication()).getTracker(Application.TrackerName.APP_TRACKER);

		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_AD_UNIT);
		// Hidden from the start; the game makes it visible through showbanner.
		adView.setVisibility(View.GONE);
		addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());

		// The delegate is set before ChartBoost() starts the SDK, so callbacks for the first
		// cached video already reach it.
		Chartboost.setDelegate(new ChartboostDelegate() {
			// Set when a video completes, then read and cleared when it is dismissed, so each
			// dismissal judges only its own showing.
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
				// Both GameWorld calls change game state, so they run on the game thread.
				Gdx.app.postRunnable(() -> {
					if (resume)
						GameWorld.adresume();
					else
						GameWorld.cancelAd();
				});
			}
		});
		ChartBoost();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// onResume runs after onNewIntent, so replacing the intent here lets it read the new
		// notification extras instead of the launch intent's.
		setIntent(intent);
	}

	/**
	 * Shows, once, the notification the player tapped: the click receiver records it in
	 * MainSingleTon, and a "beat" notification opens this activity with it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = getIntent();
		// Only an intent with the "notification" action and a "jsondata" extra is copied; the
		// click receiver may already have set the flag without this intent.
		if ("notification".equals(intent.getAction()) && intent.hasExtra("jsondata")) {
			MainSingleTon.notificationActionNeeded = true;
			MainSingleTon.notificationJsonData = intent.getStringExtra("jsondata");
			// The extra is removed so a later resume with the same intent does not show the dialog
			// again.
			intent.removeExtra("jsondata");
		}
		if (!MainSingleTon.notificationActionNeeded)
			return;
		// The flag is cleared before parsing, so a payload that fails is dropped instead of being
		// retried on every resume.
		MainSingleTon.notificationActionNeeded = false;
		try {
			JSONObject payload = new JSONObject(MainSingleTon.notificationJsonData);
			// A "beat" payload with friendName X, level "7" and score "4100" gives "X beat you on
			// level 7 with a score of 4100". Any other or missing type (optString returns "")
			// shows "message". A missing key throws JSONException.
			String text = "beat".equals(payload.optString("type"))
					? payload.getString("friendName") + " beat you on level " + payload.getString("level")
							+ " with a score of " + payload.getString("score")
					: payload.getString("message");
			new AlertDialog.Builder(this).setMessage(text).setPositiveButton("OK", null).show();
		} catch (JSONException e) {
			// Invalid JSON or a missing key ends here, with no dialog.
			System.out.println("Notification not shown: " + e);
		}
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
			// If the ad is not loaded yet, the call does nothing and nothing retries it.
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
		publishStory("Playing " + getString(R.string.app_name));
	}

	@Override
	public void showStatus() {
		// The string is built on the calling thread, before the hand-off, so the AssetLoader
		// values come from the game's side.
		final String status = AssetLoader.getFb_User() + "\nLevel: " + AssetLoader.getLevel() + "\nLives: "
				+ AssetLoader.getExtraLife();
		runOnUiThread(() -> new AlertDialog.Builder(this).setTitle("Status").setMessage(status)
				.setPositiveButton("OK", null).show());
	}

	@Override
	public void callAdDialog() {
		// The dialog cannot be cancelled, so the player must answer. Yes posts GameScreen.callAd
		// and No posts GameWorld.cancelAd, both to the game thread.
		runOnUiThread(() -> new AlertDialog.Builder(this).setMessage("Watch a video to continue?")
				.setCancelable(false)
				.setPositiveButton("Yes", (dialog, which) -> Gdx.app.postRunnable(GameScreen::callAd))
				.setNegativeButton("No", (dialog, which) -> Gdx.app.postRunnable(GameWorld::cancelAd))
				.show());
	}

	@Override
	public void asklife() {
		// When not connected, it logs in first and sends the request from the login callback,
		// moved back to the UI thread.
		if (Constants.isconnecttofb)
			runOnUiThread(this::sendLifeRequest);
		else
			runOnUiThread(() -> logIn(() -> runOnUiThread(this::sendLifeRequest)));
	}

	private void sendLifeRequest() {
		// The request goes to every friend currently in MainSingleTon.list. Its "life" data is
		// what logIn matches on the receiving side.
		Facebook.sendAppRequest(friendIds(), "Send me a life!", "life");
		Toast.makeText(this, "Asked your friends for a life", Toast.LENGTH_SHORT).show();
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
		// Callers come from the game thread, and views may only be changed on the UI thread.
		runOnUiThread(() -> adView.setVisibility(visibility));
	}

	@Override
	public void callChartAd() {
		Chartboost.showInterstitial(BOOST_LOCATION);
	}

	@Override
	public void storeDataInParse(int score, int level) {
		final String id = AssetLoader.getFb_ID();
		final String name = AssetLoader.getFb_User();
		runOnUiThread(() -> {
			// Each call adds a new row and never updates an old one, so a player can have several
			// rows per level. The top-three list can then show the same player twice, while
			// RankExecution counts distinct ids.
			ParseObject saved = new ParseObject("Score");
			saved.put("fbId", id);
			saved.put("name", name);
			saved.put("level", level);
			saved.put("score", score);
			saved.saveInBackground();
		});
	}

	@Override
	public void sethighscoreStory(int level, int score) {
		publishStory("New high score of " + score + " on level " + level);
	}

	@Override
	public void beatafriendStory(int currentLevel, int unblockedLevel) {
		publishStory("Beat a friend on level " + currentLevel + " and reached level " + unblockedLevel);
	}

	@Override
	public void shareclearedlevel(long timescore, int level) {
		publishStory("Cleared level " + level + " with " + timescore + " points");
	}

	private void publishStory(String story) {
		runOnUiThread(() -> Facebook.publishStory(story));
	}

	@Override
	public void facebookLogout() {
		// The flag is cleared at once on the calling thread; the logout and the emptying of the
		// friend list follow on the UI thread.
		Constants.isconnecttofb = false;
		runOnUiThread(() -> {
			Facebook.logOut();
			// With the list empty, friendIds and playerAndFriends hold no friends until the next
			// login.
			MainSingleTon.list.clear();
		});
	}

	@Override
	public void facebookconnect() {
		runOnUiThread(() -> logIn(null));
	}

	/**
	 * Logs in, keeps the player and the friends, then takes the lives that friends have sent. The
	 * game state is set on the game thread, where back then runs.
	 */
	private void logIn(Facebookconnectbackinterface back) {
		Facebook.logIn(this, player -> {
			// The list is rebuilt, not appended to, so repeated logins leave no duplicate friends.
			MainSingleTon.list.clear();
			for (Facebook.User friend : Facebook.getFriends())
				MainSingleTon.list.add(new FriendListModel(friend.getId(), friend.getName()));
			// Posted before any gotlife below, so the game thread has the player and the connected
			// flag before lives arrive, and back runs only after they are set.
			Gdx.app.postRunnable(() -> {
				AssetLoader.setFb_ID(player.getId());
				AssetLoader.setFb_User(player.getName());
				AssetLoader.setUser(player.getName());
				Constants.isconnecttofb = true;
				if (back != null)
					back.fbconnected();
			});
			// Each "life" request posts its own gotlife, so two requests mean two calls. Requests
			// with other data give nothing.
			for (Facebook.AppRequest request : Facebook.getAppRequests()) {
				if ("life".equals(request.data) && lifeBack != null)
					Gdx.app.postRunnable(lifeBack::gotlife);
				// Every request is deleted whether it was used or not, so each one is handled only
				// once.
				Facebook.deleteAppRequest(request);
			}
		});
	}

	private List<String> friendIds() {
		List<String> ids = new ArrayList<String>();
		for (FriendListModel friend : MainSingleTon.list)
			ids.add(friend.getId());
		return ids;
	}

	/** The player and the friends, by id. */
	private Set<String> playerAndFriends(String playerId) {
		// The player's id is added so the player's own scores count. A set merges duplicates, and
		// its size is the "of N" in RankExecution.
		Set<String> ids = new HashSet<String>(friendIds());
		ids.add(playerId);
		return ids;
	}

	@Override
	public void PurchaseLife(ConfirmInterface confirmback) {
		runOnUiThread(() -> new BillingClient(this, (responseCode, sku) -> {
			// OK runs confirmback.yes on the game thread. Any other code only shows the toast, so
			// the lives stay as they were.
			if (responseCode == BillingClient.OK)
				Gdx.app.postRunnable(confirmback::yes);
			else
				Toast.makeText(this, "The purchase did not go through", Toast.LENGTH_SHORT).show();
		}).launchBillingFlow(this, LIVES_SKU));
	}

	@Override
	public void askLifeExecution(LifebackInterface backinterface) {
		// Replaces any earlier callback; nothing is called here.
		lifeBack = backinterface;
	}

	@Override
	public void topThreeScore(int level, TopScoreReturnBack ScoreReturnBack) {
		final String playerId = AssetLoader.getFb_ID();
		// Rows for this level from the player or a friend, highest score first, at most three.
		runOnUiThread(() -> ParseQuery.<ParseObject>getQuery("Score").whereEqualTo("level", level)
				.whereContainedIn("fbId", playerAndFriends(playerId)).orderByDescending("score").setLimit(3)
				.findInBackground((scores, e) -> {
					StringBuilder top = new StringBuilder();
					// A failed query leaves scores null, so the loop adds nothing and the dialog
					// says there are no scores. A friend's 5000 and the player's 2250 give "1.
					// <name>  5000" and "2. <name>  2250", and trim drops the last newline.
					for (int i = 0; scores != null && i < scores.size(); i++)
						top.append(i + 1).append(". ").append(scores.get(i).getString("name")).append("  ")
								.append(scores.get(i).getInt("score")).append('\n');
					// It cannot be cancelled, so Play is the only way on to the level.
					new AlertDialog.Builder(this).setTitle("Level " + level + ": top three")
							.setMessage(top.length() > 0 ? top.toString().trim() : "No scores on this level yet")
							.setCancelable(false)
							.setPositiveButton("Play", (dialog, which) -> ScoreReturnBack.playclick()).show();
				}));
	}

	@Override
	public void RankExecution(int level, int score, RankBackInterface HandlerBack) {
		final String playerId = AssetLoader.getFb_ID();
		runOnUiThread(() -> {
			Set<String> players = playerAndFriends(playerId);
			ParseQuery.<ParseObject>getQuery("Score").whereEqualTo("level", level).whereContainedIn("fbId", players)
					.findInBackground((scores, e) -> {
						// Each friend with a better score on the level stands before the player.
						Set<String> better = new HashSet<String>();
						// Only friends whose score is strictly higher count, each once; ties and
						// the player's own rows do not. With one friend at 5000, the player at
						// 2250 and a set of two ids, the result is "Your rank: 2 of 2". Friends
						// with no score still count in the total.
						for (int i = 0; scores != null && i < scores.size(); i++)
							if (!playerId.equals(scores.get(i).getString("fbId")) && scores.get(i).getInt("score") > score)
								better.add(scores.get(i).getString("fbId"));
						new AlertDialog.Builder(this).setTitle("Level " + level)
								.setMessage("Your rank: " + (better.size() + 1) + " of " + players.size())
								.setCancelable(false)
								.setPositiveButton("OK", (dialog, which) -> HandlerBack.clickplay()).show();
					});
		});
	}

	@Override
	public void facebookconnectExecution(Facebookconnectbackinterface backinterface) {
		runOnUiThread(() -> logIn(backinterface));
	}
}
