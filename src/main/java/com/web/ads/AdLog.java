/*
 * Reports an ad view or click: the constructor fills the form fields and starts the task, whose
 * background step posts them through AdManager.
 */
package com.web.ads;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.HashMap;

public class AdLog extends AsyncTask<String, Integer, String> {
	public HashMap<String, String> data = new HashMap<String, String>();

	public AdLog(Activity activity, int adId, int placementId, boolean click,
			boolean view, String label) {
		data.put("app_id", activity.getPackageName());
		data.put("ad_id", "" + adId);
		data.put("placement_id", "" + placementId);
		data.put("click", "" + click);
		data.put("view", "" + view);
		data.put("label", "" + label);
		// Starting here means each instance reports once; AsyncTask rejects a second execute.
		execute();
	}

	@Override
	public String doInBackground(String... str) {
		return new AdManager().post(
				"http://www.ads.example/app_data/app_ads/html/req/log.php?", data);
	}
}
