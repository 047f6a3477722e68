/*
 * Horizontal strip that builds one view per adapter item up front into a single LinearLayout, with
 * no recycling, and routes taps through GalleryItemClickListener. Every constructor calls init, so
 * container exists before setAdapter.
 */
package com.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.sample.wallpaper.OnCustomListener;

import unnamed.GalleryItemClickListener;

public class HorizontalGallery extends HorizontalScrollView {
	public Context context;
	public BaseAdapter adapter;
	public LinearLayout container;

	public final void init(Context context) {
		this.context = context;
		// HorizontalScrollView holds one direct child, so all items go into this container.
		container = new LinearLayout(context);
		addView(container);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);

	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		container.removeAllViews();

		for (int i = 0; i < adapter.getCount(); i++) {
			View view = adapter.getView(i, null, container);
			// The id equals the adapter position, 0 to count-1, so the click listener can recover
			// the tapped item; padding is 10 raw pixels each side.
			view.setId(i);
			view.setOnClickListener(new GalleryItemClickListener(this));
			view.setPadding(10, 0, 10, 0);
			container.addView(view);

		}

	}
	public OnCustomListener customClickListener;
	public void setCustomClickListner(OnCustomListener clickListener)
	{
		this.customClickListener =clickListener;
	}

	public HorizontalGallery(Context context) {
		super(context);
		init(context);

	}

	public HorizontalGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public HorizontalGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}

}
