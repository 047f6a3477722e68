// Stand-in for the ad SDK (see README): banner sizes in dp.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize LARGE_BANNER = new AdSize(320, 100);
	public int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
