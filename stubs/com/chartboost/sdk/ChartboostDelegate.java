/*
 * Stand-in for the Chartboost SDK's delegate, which hears how a rewarded video ended.
 */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

	public void didCompleteRewardedVideo(String location, int reward) {
	}

	public void didDismissRewardedVideo(String location) {
	}
}
