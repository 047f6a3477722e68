/*
 * Background picker: a click on the preference shows a dialog gallery of every background image,
 * and tapping an item saves its position under bg and applies it to the running wallpaper.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.preference.Preference;
import android.widget.SimpleAdapter;

import com.sample.wallpaper.OnCustomListener;
import com.sample.wallpaper.Wallpaper;
import com.sybelix.code.Settings.MyFragment;
import com.ui.utils.HorizontalGallery;

import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundClickListener implements Preference.OnPreferenceClickListener, OnCustomListener {
	public MyFragment fragment;
	public Dialog dialog;

	public BackgroundClickListener(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		ArrayList<HashMap<String, Integer>> items = new ArrayList<HashMap<String, Integer>>();
		for (int background : Wallpaper.backgrounds) {
			HashMap<String, Integer> item = new HashMap<String, Integer>();
			// SimpleAdapter shows an Integer value in the ImageView as a drawable resource.
			item.put("bg", background);
			items.add(item);
		}
		Activity activity = fragment.getActivity();
		HorizontalGallery gallery = new HorizontalGallery(activity);
		gallery.setAdapter(new SimpleAdapter(activity, items,
				android.R.layout.activity_list_item, new String[] { "bg" },
				new int[] { android.R.id.icon }));
		gallery.setCustomClickListner(this);
		// Kept for onItemClick to close, so onItemClick needs this method to have run first.
		dialog = new Dialog(activity);
		dialog.setContentView(gallery);
		dialog.show();
		return true;
	}

	@Override
	public void onItemClick(int position) {
		fragment.preferences.edit().putInt("bg", position).commit();
		// Engines compare this with their cached bitmap's index and rescale on their next frame.
		Wallpaper.background = position;
		dialog.dismiss();
	}
}
