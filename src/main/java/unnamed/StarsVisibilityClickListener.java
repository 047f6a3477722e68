/*
 * Applies the stars checkbox to the settings fragment as soon as it is tapped.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.sybelix.code.Settings.MyFragment;

public class StarsVisibilityClickListener implements Preference.OnPreferenceClickListener {
	public MyFragment fragment;

	public StarsVisibilityClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Preference.performClick toggles the checkbox before this listener runs, so isChecked
		// already holds the new state.
		fragment.setStarsEnabled(((CheckBoxPreference) preference).isChecked());
		return false;
	}
}
