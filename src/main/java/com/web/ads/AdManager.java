/*
 * Fetches an ad list from a remote endpoint: PerformPost posts the package name and a fixed device
 * id as form data off the main thread, then parses the JSON reply on the main thread into ads.
 * context must be set before execute. ads stays null until a reply with response 1 arrives, and
 * each such reply replaces the list.
 */
package com.web.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {
	public Context context;
	public ArrayList<AdData> ads;

	public class PerformPost extends AsyncTask<String, Integer, String> {

		@Override
		public String doInBackground(String... str) {
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("app_id", context.getPackageName());
			data.put("device_id", "1");
			return post("http://www.ads.example/app_data/app_ads/html/req/req.php?",
					data);
		}

		@Override
		public void onPostExecute(String result) {

			// After a network failure post returns an empty or partial string, so JSONObject
			// throws here; the exception is printed and ads keeps its previous value.
			try {
				parseAds(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPostExecute(result);
		}
	}

	public final String post(String reqUrl, HashMap<String, String> data) {
		HttpURLConnection conn = null;
		String response = "";
		try {
			URL url = new URL(reqUrl);
			conn = (HttpURLConnection) url.openConnection();
			// 15 s limits for connecting and for each read.
			conn.setReadTimeout(15000);
			conn.setConnectTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, "UTF-8"));
			writer.write(encodeParams(data));
			writer.flush();
			writer.close();
			os.close();
			// The body is read only on HTTP 200; lines are joined without separators, and any
			// other status returns an empty string.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				BufferedReader in = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));

				String line;
				while ((line = in.readLine()) != null) {
					response += line;
				}
				in.close();

			}
			conn.disconnect();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	public final void parseAds(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		int response = object.getInt("response");
		switch (response) {
		case 1:
			Log.e("Admanager", "Response->" + response);
			String assets_url = object.getString("assets_url");
			// from_id and to_id arrive as strings and are parsed to int. icon and feature are
			// relative paths joined to assets_url, e.g. "a/" and "b.png" give "a/b.png".
			int from_id = Integer.parseInt(object.getString("from_id"));
			JSONArray array = object.getJSONArray("data");
			int size = array.length();
			ads = new ArrayList<AdData>();
			for (int i = 0; i < size; i++) {
				JSONObject adObject = array.getJSONObject(i);
				int to_id = Integer.parseInt(adObject.getString("to_id"));
				String name = adObject.getString("name");
				String appid = adObject.getString("app_id");
				String icon = assets_url + adObject.getString("icon");
				String feature = assets_url + adObject.getString("feature");
				String description = adObject.getString("short_desc");
				AdData ad = new AdData(from_id, to_id, name, appid, icon,
						feature, description);
				ads.add(ad);
			}

			break;

		default:
			break;
		}
	}

	public final String encodeParams(HashMap<String, String> params)
			throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		// Pairs follow HashMap iteration order; keys and values are URL-encoded as UTF-8, so
		// {app_id=p, device_id=1} becomes app_id=p&device_id=1 in some order.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				sb.append("&");
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			sb.append("=");
			sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		return sb.toString();
	}
}
