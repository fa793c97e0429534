/*
 * Stand-in for a Google Analytics tracker: it keeps its tracking id.
 */
package com.google.android.gms.analytics;

public class Tracker {

	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}
}
