/*
 * Looks up the activity the manifest marks as the package's launch entry, builds it with that
 * intent, and renders its whole window into a PNG under target.
 */
package com.sample.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

// The README's start: the launcher's part, drawing the first window to target/start.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sample.wallpaper");
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		View view = activity.getWindow().getDecorView();
		// The decor view must have been laid out by setup(), since a zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// PNG is lossless, so the quality of 100 has no effect; the target folder must already
		// exist.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
		System.out.println("Launcher drawn to target/start.png");
	}
}
