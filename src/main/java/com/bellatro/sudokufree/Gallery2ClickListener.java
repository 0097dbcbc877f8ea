/*
 * Applies theme number 2 through ThemeSelector when the attached view is clicked.
 */
package com.bellatro.sudokufree;

import android.view.View;

final class Gallery2ClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		ThemeSelector.applyTheme(2);
	}
}
