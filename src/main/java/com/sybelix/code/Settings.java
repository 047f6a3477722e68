/*
 * Preference screen for the wallpaper: the activity only hosts MyFragment, which inflates prefs,
 * wires share, rate, background and star-visibility listeners, shows a banner in its own layout
 * and copies every stored setting into Wallpaper's static fields on any change. Leaving the screen
 * requests the shared interstitial first.
 */
package com.sybelix.code;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sample.wallpaper.MApplication;
import com.sample.wallpaper.R;
import com.sample.wallpaper.Wallpaper;

import unnamed.BackgroundClickListener;
import unnamed.RateAppClickListener;
import unnamed.SharePreferenceClickListener;
import unnamed.StarsVisibilityClickListener;

@SuppressWarnings("deprecation")
public class Settings extends PreferenceActivity {

	@Override
	public void onBackPressed() {
		MApplication app = (MApplication) getApplication();
		// Runs before super so the request happens while the activity is alive; size 2 with a null
		// banner id only touches the interstitial.
		app.showAds(this, null, null, getString(R.string.fullpage_id), 2);

		super.onBackPressed();
	}
	public PreferenceActivity activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity=this;
		// The fragment replaces the default content view; the activity has no layout of its own.
		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, new MyFragment()).commit();

	}

	@SuppressLint("ValidFragment")
	public static class MyFragment extends PreferenceFragment implements
			SharedPreferences.OnSharedPreferenceChangeListener {
		public SharedPreferences preferences;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			addPreferencesFromResource(R.xml.prefs);
			getPreferenceManager().getSharedPreferences()
					.registerOnSharedPreferenceChangeListener(this);
			preferences = PreferenceManager
					.getDefaultSharedPreferences(this.getActivity());
			fragment=this;
			// findPreference returns null for a key missing from R.xml.prefs, so share,
			// ratethisapp, bg and the star keys must exist there.
			findPreference("share").setOnPreferenceClickListener(new SharePreferenceClickListener(this));
			
			findPreference("ratethisapp").setOnPreferenceClickListener(new RateAppClickListener(this));
			
			findPreference("bg").setOnPreferenceClickListener(new BackgroundClickListener(this));

		
			// Initial enabled state of the star options mirrors the current
			// Wallpaper.starsVisible.
			setStarsEnabled(Wallpaper.starsVisible);
		
		}
		public PreferenceFragment fragment;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View convertView = inflater.inflate(R.layout.settings_layout,
					container, false);
			MApplication app = (MApplication) getActivity().getApplication();
			String bannerId = this.getString(R.string.banner_id);
			// Passing convertView puts the banner into this fragment's adView; the null
			// interstitial id means no full-page ad is created or shown here.
			app.showAds(getActivity(), convertView,
					bannerId,
					null, 2);

			return convertView;
		}
		public final void setStarsEnabled(boolean b) {
			findPreference("stars").setEnabled(b);
			findPreference("star_color").setEnabled(b);
			findPreference("star_flow").setEnabled(b);
			findPreference("stars_speed").setEnabled(b);
			findPreference("stars_visibility").setOnPreferenceClickListener(new StarsVisibilityClickListener(this));
		}
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			
			// The key is ignored and all eight values are reread. List preferences store strings,
			// hence parseInt; a stored string that is not a decimal integer throws
			// NumberFormatException.
			Wallpaper.bgSpeed = sharedPreferences.getInt("bg_speed", 5);
			Wallpaper.starsVisible = sharedPreferences.getBoolean("stars_visibility", true);
			Wallpaper.stars = Integer.parseInt(sharedPreferences.getString("stars", "2"));
			Wallpaper.starColor = Integer.parseInt(sharedPreferences.getString("star_color", "1"));
			Wallpaper.starFlow = Integer.parseInt(sharedPreferences.getString("star_flow", "1"));
			Wallpaper.starsSpeed = sharedPreferences.getInt("stars_speed", 2);
			Wallpaper.touchEnabled = sharedPreferences.getBoolean("touch", true);
			Wallpaper.particles = Integer.parseInt(sharedPreferences.getString("particles", "0"));
			
		}

		
	
	}

}
