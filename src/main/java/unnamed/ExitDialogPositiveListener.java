/*
 * Confirms exit: passes any downloaded ads to the cards screen, then finishes the Launcher.
 */
package unnamed;

import android.content.Intent;

import com.sample.wallpaper.Launcher;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;
import com.web.ads.BackPressCardViewAds;

public class ExitDialogPositiveListener implements FancyGifDialogListener {
	public Launcher launcher;

	public ExitDialogPositiveListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick() {
		// ads stays null until the download ends; null or empty skips the cards, but the Launcher
		// still finishes.
		if (launcher.adManager.ads != null && !launcher.adManager.ads.isEmpty()) {
			launcher.startActivity(new Intent(launcher, BackPressCardViewAds.class)
					.putExtra("ad_details", launcher.adManager.ads));
		}
		launcher.finish();
	}
}
