/*
 * Stand-in for Parse, the game's server: it keeps the ids it is initialized with and reaches no
 * network.
 */
package com.parse;

import android.content.Context;

public class Parse {

	public static String applicationId;
	public static String clientKey;

	public static void initialize(Context context, String appId, String key) {
		applicationId = appId;
		clientKey = key;
	}
}
