/*
 * Live wallpaper whose engine, while visible, redraws a scrolling background image, drifting dots
 * and fading touch particles every 40 ms. All settings are public statics shared with the settings
 * screen, so a change made there shows on every engine's next frame. run() reposts itself on the
 * handler after each frame, and visibility changes start and stop that loop.
 */
package com.sample.wallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.sybelix.code.Settings;

import java.util.ArrayList;
import java.util.Random;

public class Wallpaper extends WallpaperService {
	public static int bgSpeed = 5;
	public static boolean starsVisible = true;
	/**
	 * (stars + 1) * 20 dots are drawn, so values 0 to 4 give 20 to 100 and stay within the
	 * 100-entry position arrays.
	 */
	public static int stars = 2;
	public static int starColor = 1;
	public static int starFlow = 1;
	public static int starsSpeed = 2;
	public static boolean touchEnabled = true;
	public static int particles = 0;
	public static int background = 0;
	public static int[] backgrounds = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3 };
	// indexed by the values of the star_color and star_flow lists
	public static int[] starColors = { Color.RED, Color.WHITE, Color.YELLOW, Color.CYAN };
	public static int[] flowX = { 0, 0, -1, 1 };
	public static int[] flowY = { -1, 1, 0, 0 };

	@Override
	public Engine onCreateEngine() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Applies the saved preferences to these statics through the settings fragment's change
		// handler, given a null key; bg is read on its own.
		new Settings.MyFragment().onSharedPreferenceChanged(preferences, null);
		background = preferences.getInt("bg", background);
		return new WallpaperEngine();
	}

	public class WallpaperEngine extends Engine implements Runnable {
		public Handler handler = new Handler();
		public Random random = new Random();
		public Paint paint = new Paint();
		public float[] starX = new float[100], starY = new float[100];
		// each particle: x, y, speed x, speed y, alpha, kind
		public ArrayList<float[]> sparks = new ArrayList<float[]>();
		public Bitmap bitmap;
		public int bitmapId = -1, offset;
		public boolean visible;

		public WallpaperEngine() {
			for (int i = 0; i < starX.length; i++) {
				// Positions start anywhere in 0 to 4095 because the surface size isn't known yet;
				// the wrap in draw() folds them onto the screen.
				starX[i] = random.nextInt(4096);
				starY[i] = random.nextInt(4096);
			}
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			handler.removeCallbacks(this);
			if (visible)
				handler.post(this);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			onVisibilityChanged(false);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// Every delivered event, moves included, adds six particles with speeds in [-4, 4) per
			// axis and the particle kind current at touch time.
			for (int i = 0; touchEnabled && i < 6; i++) {
				sparks.add(new float[] { event.getX(), event.getY(), random.nextFloat() * 8 - 4,
						random.nextFloat() * 8 - 4, 255, particles });
			}
		}

		@Override
		public void run() {
			Canvas canvas = getSurfaceHolder().lockCanvas();
			// lockCanvas gives null while the surface isn't ready; that frame is skipped but the
			// loop goes on.
			if (canvas != null) {
				draw(canvas);
				getSurfaceHolder().unlockCanvasAndPost(canvas);
			}
			if (visible)
				handler.postDelayed(this, 40);
		}

		public void draw(Canvas canvas) {
			int w = canvas.getWidth(), h = canvas.getHeight();
			// bitmapId starts at -1, so the first call rebuilds before bitmap is read; after that,
			// a new background or width rescales it.
			if (bitmapId != background || bitmap.getWidth() != w) {
				bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
						backgrounds[background]), w, h, true);
				bitmapId = background;
			}
			// Two copies, at offset and offset - w, fill the screen: w = 1080, offset 1078 and
			// bgSpeed 5 give 3 and -1077.
			offset = (offset + bgSpeed) % w;
			canvas.drawBitmap(bitmap, offset, 0, null);
			canvas.drawBitmap(bitmap, offset - w, 0, null);
			paint.setColor(starColors[starColor]);
			for (int i = 0; starsVisible && i < (stars + 1) * 20; i++) {
				// Adding w before the second modulo keeps negative steps in [0, w): x 0, step -2
				// and w 100 give -2, then 98.
				starX[i] = ((starX[i] + flowX[starFlow] * starsSpeed) % w + w) % w;
				starY[i] = ((starY[i] + flowY[starFlow] * starsSpeed) % h + h) % h;
				canvas.drawCircle(starX[i], starY[i], 3, paint);
			}
			paint.setColor(Color.MAGENTA);
			for (int i = sparks.size() - 1; i >= 0; i--) {
				float[] s = sparks.get(i);
				s[0] += s[2];
				s[1] += s[3];
				// From 255 in steps of 15, a particle is drawn 16 times and removed on its 17th
				// frame, about 0.7 s.
				s[4] -= 15;
				paint.setAlpha((int) s[4]);
				if (s[4] <= 0)
					sparks.remove(i);
				else if (s[5] == 0)
					canvas.drawCircle(s[0], s[1], 8, paint);
				else
					canvas.drawRect(s[0] - 8, s[1] - 8, s[0] + 8, s[1] + 8, paint);
			}
		}
	}
}
