/*
 * Stand-in for the Google Mobile Ads SDK's ad request: it asks for nothing over a network.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
