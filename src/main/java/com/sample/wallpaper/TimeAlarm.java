/*
 * Receiver for the reminder alarm: each firing posts a notification that reopens the Launcher,
 * then bumps a saved reminder count and sets alarm_status.
 */
package com.sample.wallpaper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class TimeAlarm extends BroadcastReceiver {
	/**
	 * Repeat period of the reminder, one day in milliseconds unless changed.
	 */
	public static long repeatInterval = AlarmManager.INTERVAL_DAY;

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String name = context.getString(R.string.app_name);
		Notification.Builder builder = new Notification.Builder(context);
		// Channels exist from Android O; creating one whose id already exists adds no second
		// channel, so repeating this on every alarm is harmless.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("reminder", name,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("reminder");
		}
		builder.setSmallIcon(R.drawable.icon).setContentTitle(name)
				.setContentText("Come back to your live wallpaper").setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0,
						new Intent(context, Launcher.class), PendingIntent.FLAG_UPDATE_CURRENT));
		// The fixed id 1 makes each reminder replace the previous one rather than stack.
		manager.notify(1, builder.build());
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// A missing count starts at 1, so the first reminder stores 2; commit writes
		// synchronously.
		preferences.edit().putInt("notifi_count", preferences.getInt("notifi_count", 1) + 1)
				.putBoolean("alarm_status", true).commit();
	}
}
