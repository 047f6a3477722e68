/*
 * Robolectric tests that drive the app's screens against a local ad server, which runs once per
 * class as a separate Java process. The app's HTTP requests reach it through the JVM proxy
 * properties, and the server's printed lines come back through serverOutput. Main-looper tasks
 * wait until idle() runs them, so tests call idle() or await() wherever a posted task or a
 * background result must land before an assertion.
 */
package com.sample.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.*;
import android.view.*;
import android.widget.*;

import com.google.android.gms.ads.AdView;
import com.sybelix.code.SeekBarPreference;
import com.sybelix.code.Settings;
import com.web.ads.*;

import java.io.*;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	static Process server;
	static BufferedReader serverOutput;

	@BeforeClass
	public static void startAdServer() throws Exception {
		// Runs the server source file directly with the same Java runtime, listening on port
		// 18089.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/ad-server/AdServer.java", "18089").start();
		serverOutput = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the server prints its first line, so no request is sent before it listens.
		serverOutput.readLine();
		// These properties send the JVM's HTTP URL connections through the local port, whatever
		// host they name.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "18089");
	}

	@AfterClass
	public static void stopAdServer() {
		server.destroy();
	}

	static Launcher start() {
		return Robolectric.buildActivity(Launcher.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void await(Callable<Boolean> done) throws Exception {
		// Polls at most 100 times at 100 ms, idling the main looper so background results get
		// delivered; on timeout it just returns and the next assertion fails.
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(100);
			idle();
		}
	}

	static int count(Bitmap bitmap, int color) {
		int n = 0;
		// Scans the top-left 100 by 100 pixels row by row: i = 250 is x 50, y 2.
		for (int i = 0; i < 10000; i++)
			n += bitmap.getPixel(i % 100, i / 100) == color ? 1 : 0;
		return n;
	}

	static View child(Dialog dialog, int index) {
		// The content's first child is the built layout, whose children keep the order they were
		// added; for the exit dialog that is image, message, cancel, confirm.
		return ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
	}

	@Test
	public void startShowsBannerAndSetWallpaperAsksForTheLiveWallpaper() {
		Launcher launcher = start();
		assertTrue(((ViewGroup) launcher.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		// Lets the first interstitial load finish before the button is clicked.
		idle();
		launcher.findViewById(R.id.setwallpaper).performClick();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(launcher, Wallpaper.class),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// shown, closed and loaded again
		assertFalse(launcher.app.interstitialAd.isLoaded());
		idle();
		assertTrue(launcher.app.interstitialAd.isLoaded());
	}

	@Test
	public void wallpaperDrawsSavedSettingsStarsAndTouchParticles() {
		// Saved before the engine exists, since creating it reads them: star_color 2 is yellow and
		// star_flow 2 moves left.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("star_color", "2").putString("star_flow", "2").putInt("bg", 1).commit();
		Wallpaper.WallpaperEngine engine = (Wallpaper.WallpaperEngine) Robolectric
				.setupService(Wallpaper.class).onCreateEngine();
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		engine.draw(canvas);
		float x = engine.starX[0];
		engine.draw(canvas);
		// A step of -2 on a 100-pixel canvas: ((x - 2) % 100 + 100) % 100 equals (x + 98) % 100,
		// so x = 1 gives 99.
		assertEquals((x + 98) % 100, engine.starX[0], 0.01);
		// bg 1 is the second background, which must cover more than half the pixels with this
		// colour.
		assertTrue(count(bitmap, Color.rgb(20, 90, 40)) > 5000);
		assertTrue(count(bitmap, Color.YELLOW) > 0);
		Wallpaper.starsVisible = false;
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0);
		engine.onTouchEvent(touch);
		engine.draw(canvas);
		assertEquals(0, count(bitmap, Color.YELLOW));
		// After one frame each particle has moved under 4 pixels per axis, so its radius-8 circle
		// still covers the touch point; magenta at alpha 240 reads as strong red and little green.
		int particle = bitmap.getPixel(50, 50);
		assertTrue(Color.red(particle) > 200 && Color.green(particle) < 50);
		Wallpaper.touchEnabled = false;
		engine.onTouchEvent(touch);
		// The first touch's six particles are still alive at alpha 240, and the second touch adds
		// none.
		assertEquals(6, engine.sparks.size());
	}

	@Test
	public void settingsReachTheWallpaperShareRateAndPickABackground() {
		Robolectric.buildActivity(Settings.class).setup();
		Launcher launcher = start();
		launcher.findViewById(R.id.moreapps).performClick();
		// Settings is built from the intent the Launcher started for the moreapps button.
		Settings settings = Robolectric.buildActivity(Settings.class,
				shadowOf(launcher).getNextStartedActivity()).setup().get();
		Settings.MyFragment fragment = (Settings.MyFragment) settings.getFragmentManager()
				.findFragmentById(android.R.id.content);
		PreferenceScreen screen = fragment.getPreferenceScreen();
		assertTrue(((ViewGroup) fragment.getView().findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		((ListPreference) fragment.findPreference("stars")).setValue("3");
		assertEquals(3, Wallpaper.stars);
		fragment.findPreference("stars_visibility").performClick(screen);
		assertFalse(Wallpaper.starsVisible);
		assertFalse(fragment.findPreference("star_color").isEnabled());
		// Opens the seek bar dialog; 9 is saved only by the positive button, and idle() runs any
		// posted work before the check.
		fragment.findPreference("bg_speed").performClick(screen);
		((SeekBarPreference) fragment.findPreference("bg_speed")).seekBar.setProgress(9);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(9, Wallpaper.bgSpeed);
		fragment.findPreference("share").performClick(screen);
		Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Live Wallpaper https://play.google.com/store/apps/details?id=com.sample.wallpaper",
				share.getStringExtra(Intent.EXTRA_TEXT));
		fragment.findPreference("ratethisapp").performClick(screen);
		assertEquals("market://details?id=com.sample.wallpaper",
				shadowOf(settings).getNextStartedActivity().getDataString());
		fragment.findPreference("bg").performClick(screen);
		Dialog gallery = ShadowDialog.getLatestDialog();
		// Gallery items carry their position as view id, so id 2 picks the third background.
		gallery.findViewById(2).performClick();
		assertEquals(2, fragment.preferences.getInt("bg", 0));
		assertEquals(2, Wallpaper.background);
		assertFalse(gallery.isShowing());
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void exitOffersCancelThenShowsTheDownloadedAppsAsCards() throws Exception {
		Launcher launcher = start();
		// Waits up to about 10 s for the Launcher's ads from the local server.
		await(() -> launcher.adManager.ads != null);
		launcher.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Do you really want to Exit from Live Wallpaper?", ((TextView) child(dialog, 1)).getText());
		child(dialog, 2).performClick();
		assertFalse(launcher.isFinishing() || dialog.isShowing());
		launcher.onBackPressed();
		// A second back press builds a new dialog; child 3 confirms the exit.
		child(ShadowDialog.getLatestDialog(), 3).performClick();
		assertTrue(launcher.isFinishing());
		// The cards screen is built from the intent the confirm step started, which carries the
		// downloaded ads.
		BackPressCardViewAds cards = Robolectric.buildActivity(BackPressCardViewAds.class,
				shadowOf(launcher).getNextStartedActivity()).setup().get();
		assertEquals(3, cards.adapter.getItemCount());
		assertEquals("Top apps for the day", ((TextView) cards.findViewById(R.id.snackbar_text)).getText());
		View card = cards.recyclerView.getChildAt(0);
		AdData ad = cards.adapter.items.get(0);
		assertEquals(ad.name, ((TextView) card.findViewById(R.id.tv_card_main_1_title)).getText());
		card.findViewById(R.id.btn_card_main1_action1).performClick();
		assertEquals("market://details?id=" + ad.appId, shadowOf(cards).getNextStartedActivity().getDataString());
		cards.findViewById(R.id.snackbar_action).performClick();
		assertTrue(cards.isFinishing());
	}

	@Test
	public void iconPreferenceBindsItsRowAndLoadDataReportsTheClick() throws Exception {
		Launcher launcher = start();
		IconPreference preference = new IconPreference(launcher) {
		};
		preference.title = "More apps";
		preference.setIcon(new ColorDrawable(Color.RED));
		LinearLayout row = new LinearLayout(launcher);
		row.addView(new ImageView(launcher));
		row.addView(new TextView(launcher));
		row.getChildAt(0).setId(android.support.v4.R.id.icon);
		row.getChildAt(1).setId(android.support.v4.R.id.title);
		preference.onBindView(row);
		assertEquals("More apps", ((TextView) row.getChildAt(1)).getText());
		assertSame(preference.icon, ((ImageView) row.getChildAt(0)).getDrawable());
		LoadData loadData = new LoadData();
		loadData.activity = launcher;
		loadData.adId = 7;
		loadData.onPreferenceClick(preference);
		// Waits until the server has printed a line; the ternary avoids a blocking readLine when
		// the wait timed out.
		await(serverOutput::ready);
		String line = serverOutput.ready() ? serverOutput.readLine() : "";
		assertTrue(line, line.startsWith("ad log: ") && line.contains("ad_id=7"));
	}

	@Test
	public void reminderNotifiesOpensLauncherAndStopsAfterTen() {
		Launcher launcher = start();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(launcher.alarmManager).getNextScheduledAlarm();
		assertEquals(TimeAlarm.repeatInterval, alarm.interval);
		// Fires the receiver directly with the alarm's saved intent instead of advancing the
		// clock.
		new TimeAlarm().onReceive(launcher, shadowOf(alarm.operation).getSavedIntent());
		Notification notification = shadowOf((NotificationManager) launcher
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals(new ComponentName(launcher, Launcher.class),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent());
		// The receiver's default of 1 plus one gives 2.
		assertEquals(2, launcher.preferences.getInt("notifi_count", 0));
		// Past ten reminders, a fresh start must leave no alarm scheduled.
		launcher.editor.putInt("notifi_count", 11).commit();
		start();
		assertNull(shadowOf(launcher.alarmManager).getNextScheduledAlarm());
	}
}
