/*
 * Main screen of the live wallpaper: one button opens the system live-wallpaper picker for this
 * app's Wallpaper service, the other opens Settings, and each tap also requests a full-page ad.
 * onCreate wires the buttons, schedules a repeating TimeAlarm broadcast, loads the ads and starts
 * AdManager's background fetch. The app field is assigned only in loadAds, so the click and back
 * handlers rely on onCreate having run.
 */
package com.sample.wallpaper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sybelix.code.Settings;
import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.web.ads.AdManager;

import java.util.Calendar;

import unnamed.ExitDialogNegativeListener;
import unnamed.ExitDialogPositiveListener;

public class Launcher extends Activity implements View.OnClickListener{
	public MApplication app;
	public AdManager adManager = new AdManager();
	public AlarmManager alarmManager;
	public int notifiCount;
	public PendingIntent pendingIntent;
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	@SuppressLint("InlinedApi")
	public void setLiveWallpaper(Activity context) {
		Intent intent = new Intent();
		// From API 16 the intent opens this package's Wallpaper component directly; older releases
		// only offer the generic chooser, so a toast names the entry to pick.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			String pack = getPackageName();
			String cls = Wallpaper.class.getCanonicalName();
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(pack, cls));
		} else {

			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			Toast.makeText(
					context,
					"Set "
							+ context.getResources().getString(
									R.string.app_name) + " Wallpaper",
					Toast.LENGTH_LONG).show();
		}
		context.startActivityForResult(intent, 0);
	}
	public final void loadAds()
	{
		// Caches the Application cast; size 1 asks for a LARGE_BANNER in this layout's adView, so
		// setContentView must already have run.
		app=(MApplication)getApplication();
		app.showAds(this, null, getString(R.string.banner_id), getString(R.string.fullpage_id), 1);
	}
	@Override
	public void onBackPressed() {
		showExitDialog();
		
		// A null banner id with size 2 runs only the interstitial path, showing one if an earlier
		// request has finished loading.
		app.showAds(this, null, null, getString(R.string.fullpage_id), 2);
	}
	@Override
	public void onClick(View v) {
		
	switch (v.getId()) {
	case R.id.setwallpaper:
		setLiveWallpaper(this);
		app.showAds(this, null, null, getString(R.string.fullpage_id), 2);
		break;
	case R.id.moreapps:
		
		startActivityForResult(new Intent().setClass(this, Settings.class), 1);
		app.showAds(this, null, null, getString(R.string.fullpage_id), 2);
		break;
	default:
		break;
	}
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_layout);
		findViewById(R.id.setwallpaper).setOnClickListener(this);
		findViewById(R.id.moreapps).setOnClickListener(this);
		scheduleAlarm(this);
		loadAds();
		// Must be set before execute, because doInBackground reads the package name from it.
		adManager.context = this;
		adManager.new PerformPost().execute();
	}
	public void scheduleAlarm(Context context) {

		if (alarmManager == null) {
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		}

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		// Trigger time is today at 12:00:00 local time; milliseconds keep their current value.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		notifiCount = preferences.getInt("notifi_count", 1);

		// Same request code 0 and target every time, so FLAG_UPDATE_CURRENT reuses one
		// PendingIntent and cancelAlarm matches the alarm registered here.
		Intent intent = new Intent(this, TimeAlarm.class);
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// While alarm_status is true (its default), the alarm is cancelled if notifi_count exceeds
		// 10, otherwise registered and alarm_status stored false so later launches skip this
		// block.
		if (preferences.getBoolean("alarm_status", true)) {

			if (notifiCount > 10) {
				cancelAlarm(context);
			} else {
				Log.d("check", "time -" + calendar.getTimeInMillis());
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						calendar.getTimeInMillis(), TimeAlarm.repeatInterval, pendingIntent);
				editor.putBoolean("alarm_status", false);
				editor.commit();
			}

		}
	}

	public void cancelAlarm(Context context) {
		// Uses this activity's service and the pendingIntent field, not the context argument, so
		// scheduleAlarm must have run first.
		AlarmManager m = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		m.cancel(pendingIntent);

	}
	public void showExitDialog() {
	

		// Builds a FancyGifDialog from the exit question, button labels, two colours, the gif1
		// drawable and the two exit listeners, each holding this activity.
		new FancyGifDialog.Builder(this)
                .e("Do you really want to Exit from Live Wallpaper?")
                .b("Cancel")
                .c("#FF4081")
                .d("Exit")
                .a("#FFA9A7A8")
                .a(R.drawable.gif1)
                .a(true)
                .b(new ExitDialogPositiveListener(this))
                .a(new ExitDialogNegativeListener(this))
                .a();

	}

}
