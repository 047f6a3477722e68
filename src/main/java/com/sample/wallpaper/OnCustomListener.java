/*
 * Callback that reports a tapped item by its integer position.
 */
package com.sample.wallpaper;

public interface OnCustomListener {
	void onItemClick(int position);
}
