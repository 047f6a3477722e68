// Stand-in for the ad SDK (see README): loaded once the main thread runs; shown, it closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Runnable {
	public AdListener adListener;
	public boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(this);
	}

	@Override
	public void run() {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Closes at once; the real one shows a full-screen ad first.
	 */
	public void show() {
		loaded = false;
		adListener.onAdClosed();
	}
}
