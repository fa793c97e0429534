/*
 * Stand-in for the Chartboost SDK (rewarded videos and interstitials): a rewarded video cached
 * after start reports itself, when shown, watched to the end, then dismissed; any other plays
 * nothing; an interstitial closes at once.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static ChartboostDelegate delegate;
	private static boolean started;
	private static final Set<String> cached = new HashSet<>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		started = true;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheRewardedVideo(String location) {
		if (started)
			cached.add(location);
	}

	public static void showRewardedVideo(String location) {
		if (delegate != null && cached.contains(location)) {
			delegate.didCompleteRewardedVideo(location, 1);
			delegate.didDismissRewardedVideo(location);
		}
	}

	public static void showInterstitial(String location) {
	}
}
