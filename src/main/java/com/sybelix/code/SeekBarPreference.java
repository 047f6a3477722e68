/*
 * Dialog preference whose seek bar picks an int from 0 to 20; the value is saved under the
 * preference's key only when the dialog is confirmed.
 */
package com.sybelix.code;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarPreference extends DialogPreference {
	public SeekBar seekBar;

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View onCreateDialogView() {
		seekBar = new SeekBar(getContext());
		seekBar.setMax(20);
		seekBar.setProgress(getPersistedInt(0));
		return seekBar;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult)
			persistInt(seekBar.getProgress());
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, 0);
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		// With nothing saved yet, the declared default is written once; otherwise the saved value
		// stays and the dialog reads it on opening.
		if (!restore)
			persistInt((Integer) defaultValue);
	}
}
