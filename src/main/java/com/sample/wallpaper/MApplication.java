/*
 * Application that lifts main-thread StrictMode checks at startup and places Google Mobile Ads for
 * every screen. The interstitial sits in a field shared by all activities, so it is created and
 * loaded once and later calls show it when ready.
 */
package com.sample.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.InterstitialAdListener;

public class MApplication extends Application {
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate() {
		System.out.println("requesting");
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		super.onCreate();
	}

	public void showAds(Activity activity, View convertView, String bannerId,
			String interstitialId, int size) {

		AdView bannerAds = new AdView(activity);

		if (bannerId != null) {
			// size 1 picks LARGE_BANNER, any other value BANNER; convertView's adView is used when
			// given, since a fragment's layout is not yet attached.
			if (size != 1) {
				bannerAds.setAdSize(AdSize.BANNER);
			} else {
				bannerAds.setAdSize(AdSize.LARGE_BANNER);
			}
			bannerAds.setAdUnitId(bannerId);
			ViewGroup adMobView;
			if (convertView != null)
				adMobView = convertView.findViewById(R.id.adView);
			else
				adMobView = activity.findViewById(R.id.adView);

			adMobView.addView(bannerAds);
			bannerAds.loadAd(buildAdRequest());

		}

		// The first non-null interstitial id wins; a fresh ad is not loaded yet, so the first call
		// only starts loading and a later call with an id shows it.
		if (interstitialId != null && interstitialAd == null) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(interstitialId);
			// Load ads into Interstitial Ads

			interstitialAd.loadAd(buildAdRequest());
		}

		if (interstitialAd == null)
			return;
		if (interstitialAd.isLoaded() && interstitialId != null) {
			interstitialAd.show();
		}

		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	public final AdRequest buildAdRequest() {
		return new AdRequest.Builder().build();
	}
}
