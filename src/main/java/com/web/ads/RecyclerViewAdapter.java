/*
 * Adapter turning each AdData into a card_main_1 card: feature image loaded by Picasso, name,
 * short description and an action button. The list is the one the activity passed in, so rows
 * follow its shuffled order. Holders keep only the root view, so child views are looked up on
 * every bind.
 */
package com.web.ads;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sample.wallpaper.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.CardActionClickListener;

public class RecyclerViewAdapter extends
		RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolder> {

	public ArrayList<AdData> items;
	public BackPressCardViewAds activity;

	public RecyclerViewAdapter(BackPressCardViewAds activity,
			ArrayList<AdData> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int index) {
		final AdData data = items.get(index);

		ImageView imgHeader = holder.view
				.findViewById(R.id.img_main_card_1);
		TextView tvTitle = holder.view
				.findViewById(R.id.tv_card_main_1_title);
		TextView tvSubtitle = holder.view
				.findViewById(R.id.tv_card_main1_subtitle);
		Picasso.with(activity).load(data.feature).into(imgHeader);
		tvTitle.setText(data.name);
		tvSubtitle.setText(data.description);
		View button = holder.view
				.findViewById(R.id.btn_card_main1_action1);
		// A fresh listener per bind carries this row's position, since a recycled holder may later
		// show another item.
		button.setOnClickListener(new CardActionClickListener(this, index));

	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
		// attachToRoot is false because RecyclerView adds the row itself; the int argument is the
		// view type, unused since all rows share one layout.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.card_main_1, viewGroup, false);
		return new RecyclerViewHolder(v);

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
		public View view;

		public RecyclerViewHolder(View v) {
			super(v);
			this.view = v;
		}

	}
}
