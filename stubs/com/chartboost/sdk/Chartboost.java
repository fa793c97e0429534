/*
 * Stand-in for the Chartboost SDK (rewarded videos and interstitials): a shown rewarded video
 * reports itself watched to the end, then dismissed; an interstitial closes at once.
 */
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

	private static ChartboostDelegate delegate;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheRewardedVideo(String location) {
	}

	public static void showRewardedVideo(String location) {
		if (delegate != null) {
			delegate.didCompleteRewardedVideo(location, 1);
			delegate.didDismissRewardedVideo(location);
		}
	}

	public static void showInterstitial(String location) {
	}
}
