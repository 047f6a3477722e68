/*
 * Screen listing ads as cards: the AdData list arrives as the serializable extra ad_details, is
 * shuffled so the order differs per opening, and goes to RecyclerViewAdapter; an indefinite
 * snackbar offers an EXIT action.
 */
package com.web.ads;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sample.wallpaper.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.SnackbarExitListener;

public class BackPressCardViewAds extends AppCompatActivity {
	public RecyclerView recyclerView;
	public RecyclerViewAdapter adapter;
	public RecyclerView.LayoutManager layoutManager;

	public final void showSnackbar() {
		// LENGTH_INDEFINITE keeps the bar up until dismissed or its action is tapped; the text
		// view is found through the design library's snackbar_text id to recolour it.
		Snackbar snackBar = Snackbar.make(findViewById(R.id.snackbarPosition),
                        "Top apps for the day", Snackbar.LENGTH_INDEFINITE)
                .setAction("EXIT",
                        new SnackbarExitListener(this));

		snackBar.setActionTextColor(Color.RED);
		TextView mainTextView = snackBar.getView().findViewById(
				R.id.snackbar_text);
		mainTextView.setTextColor(Color.YELLOW);
		snackBar.show();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bpcv_ads);
		ArrayList<AdData> downloadedArray = (ArrayList)
                getIntent().getSerializableExtra("ad_details");
		// Shuffles in place before the adapter gets the list, so adapter positions match the
		// shuffled order; a missing extra makes this throw.
		Collections.shuffle(downloadedArray);
		recyclerView = findViewById(R.id.my_recycler_view);
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new RecyclerViewAdapter(this,
                downloadedArray);
		recyclerView.setAdapter(adapter);
		showSnackbar();

	}

}
