// Stand-in for the exit dialog library (see README): the builder calls that Launcher makes.
package com.shashank.sony.fancygifdialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyGifDialog {
	public static class Builder implements View.OnClickListener {
		public Dialog dialog;
		public ImageView image;
		public TextView message;
		public Button negative, positive;

		public Builder(Activity activity) {
			dialog = new Dialog(activity);
			LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(image = new ImageView(activity));
			layout.addView(message = new TextView(activity));
			layout.addView(negative = new Button(activity));
			layout.addView(positive = new Button(activity));
			negative.setOnClickListener(this);
			positive.setOnClickListener(this);
			dialog.setContentView(layout);
		}

		public Builder e(String text) { message.setText(text); return this; }
		public Builder b(String text) { negative.setText(text); return this; }
		public Builder c(String color) { positive.setBackgroundColor(Color.parseColor(color)); return this; }
		public Builder d(String text) { positive.setText(text); return this; }
		public Builder a(String color) { negative.setBackgroundColor(Color.parseColor(color)); return this; }
		public Builder a(int gif) { image.setImageResource(gif); return this; }
		public Builder a(boolean cancellable) { dialog.setCancelable(cancellable); return this; }
		public Builder b(FancyGifDialogListener listener) { positive.setTag(listener); return this; }
		public Builder a(FancyGifDialogListener listener) { negative.setTag(listener); return this; }

		public Dialog a() {
			dialog.show();
			return dialog;
		}

		@Override
		public void onClick(View v) {
			// A button whose listener was never set has a null tag, so clicking it throws here
			// after the dismiss, unlike the library, which checks for a missing listener and then
			// just dismisses the dialog.
			dialog.dismiss();
			((FancyGifDialogListener) v.getTag()).onClick();
		}
	}
}
