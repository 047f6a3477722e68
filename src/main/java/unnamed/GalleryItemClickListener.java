/*
 * Forwards a tapped gallery item's view id as its position, so item views must carry their index
 * as id.
 */
package unnamed;

import android.view.View;

import com.ui.utils.HorizontalGallery;

public class GalleryItemClickListener implements View.OnClickListener {
	public HorizontalGallery gallery;

	public GalleryItemClickListener(HorizontalGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void onClick(View v) {
		gallery.customClickListener.onItemClick(v.getId());
	}
}
