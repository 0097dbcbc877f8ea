/*
 * Hides a given layout with GONE on click, so it no longer takes space; a null layout makes the
 * click do nothing.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.LinearLayout;

final class HideLayoutClickListener implements View.OnClickListener {
	final LinearLayout layout;
	
	HideLayoutClickListener(LinearLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		if (layout != null) {
			layout.setVisibility(View.GONE);
		}
	}
}
