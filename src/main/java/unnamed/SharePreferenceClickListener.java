/*
 * Shares a text of the app's name and a store link for this package, through a chooser so the user
 * picks the target each time.
 */
package unnamed;

import android.content.Intent;
import android.preference.Preference;

import com.sample.wallpaper.R;
import com.sybelix.code.Settings.MyFragment;

public class SharePreferenceClickListener implements Preference.OnPreferenceClickListener {
	public MyFragment fragment;

	public SharePreferenceClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name)
				+ " https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName());
		// The chooser wraps the send intent, which the test reads back from EXTRA_INTENT.
		fragment.startActivity(Intent.createChooser(intent, "Share"));
		return true;
	}
}
