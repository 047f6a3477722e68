// Stand-in for the ad SDK (see README).
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * The SDK's builder also takes keywords and test devices; this one takes nothing.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
