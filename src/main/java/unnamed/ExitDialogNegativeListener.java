/*
 * Listener given to the Launcher's exit dialog for its cancel button.
 */
package unnamed;

import com.sample.wallpaper.Launcher;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

public class ExitDialogNegativeListener implements FancyGifDialogListener {
	public Launcher launcher;

	public ExitDialogNegativeListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick() {
		// Cancel: the user stays on the Launcher.
	}
}
