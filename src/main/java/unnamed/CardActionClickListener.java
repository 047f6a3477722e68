/*
 * Opens the store page of one ad card's app, found by its index in the adapter's items when
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.web.ads.RecyclerViewAdapter;

public class CardActionClickListener implements View.OnClickListener {
	public RecyclerViewAdapter adapter;
	public int index;

	public CardActionClickListener(RecyclerViewAdapter adapter, int index) {
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + adapter.items.get(index).appId)));
	}
}
