/*
 * Click listener whose handler does nothing when the view is clicked.
 */
package com.bellatro.sudokufree;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	// =============================================================
	@Override public void onClick(View view) {
	}
}
