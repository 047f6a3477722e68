/*
 * Click handler that builds an AdLog from its fields and returns false, leaving the click
 * unconsumed.
 */
package com.web.ads;

import android.app.Activity;
import android.preference.Preference;

public class LoadData implements Preference.OnPreferenceClickListener {
	public int adId,placementId;
	public String label;
	public Activity activity;
	@Override
	public boolean onPreferenceClick(Preference preference) {
		new AdLog(activity,adId, placementId, true, false, label);
		return false;
	}

}
