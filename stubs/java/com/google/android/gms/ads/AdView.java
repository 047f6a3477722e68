// Stand-in for the ad SDK (see README): a grey box of the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdSize adSize;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Ignored; the real AdView fetches and shows an ad here.
	 */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
