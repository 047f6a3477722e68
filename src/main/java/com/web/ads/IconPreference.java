/*
 * Preference that draws its own icon field, an image fetched from iconUrl with Picasso, and its
 * own title into the standard icon and title views when bound. If both icon and iconUrl are set,
 * the drawable shows first and Picasso's image replaces it.
 */
package com.web.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class IconPreference extends Preference implements
		Preference.OnPreferenceClickListener {

	public Context context;

	protected IconPreference(Context context) {
		super(context);
		this.context = context;
	}

	public Drawable icon;
	public String iconUrl;
	public String title;

	@Override
	public Drawable getIcon() {
		return this.icon;
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		ImageView iconView = view.findViewById(R.id.icon);
		TextView titleView = view.findViewById(R.id.title);
		if (iconView != null && icon != null) {
			iconView.setImageDrawable(icon);
		}

		if (iconView != null && iconUrl != null) {
			Picasso.with(context).load(iconUrl).into(iconView);
		}
		
		if (titleView != null && title != null) {
			titleView.setText(title);
		}

	}

	@Override
	public void setIcon(Drawable icon) {
		// notifyChanged runs only when the icon actually changes, so assigning the same drawable
		// does not rebind the view.
		if ((icon == null && this.icon != null)
				|| (icon != null && !icon.equals(this.icon))) {
			this.icon = icon;
			notifyChanged();
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		System.out.println("click");
		return true;
	}
}
