/*
 * Applies theme number 1 through ThemeSelector when the attached view is clicked.
 */
package com.bellatro.sudokufree;

import android.view.View;

final class Gallery1ClickListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		ThemeSelector.applyTheme(1);
	}
}
