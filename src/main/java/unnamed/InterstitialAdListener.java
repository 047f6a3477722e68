/*
 * Requests a fresh interstitial as soon as one closes, so another is ready next time.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.sample.wallpaper.MApplication;

public class InterstitialAdListener extends AdListener {
	public MApplication app;

	public InterstitialAdListener(MApplication app) {
		this.app = app;
	}

	@Override
	public void onAdClosed() {
		app.interstitialAd.loadAd(app.buildAdRequest());
	}
}
