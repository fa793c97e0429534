/*
 * Stand-in for Flurry's analytics SDK: it keeps what it is given and sends nothing.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

	public static boolean logEnabled = true;
	public static String apiKey;

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void init(Context context, String key) {
		apiKey = key;
	}
}
