/*
 * Opens the store page of this app's own package from the settings screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.sybelix.code.Settings.MyFragment;

public class RateAppClickListener implements Preference.OnPreferenceClickListener {
	public MyFragment fragment;

	public RateAppClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + fragment.getActivity().getPackageName())));
		// true marks the click handled, so no further default handling runs.
		return true;
	}
}
