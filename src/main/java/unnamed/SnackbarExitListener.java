/*
 * Closes the ad cards screen when the snackbar's action is tapped.
 */
package unnamed;

import android.view.View;

import com.web.ads.BackPressCardViewAds;

public class SnackbarExitListener implements View.OnClickListener {
	public BackPressCardViewAds activity;

	public SnackbarExitListener(BackPressCardViewAds activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
