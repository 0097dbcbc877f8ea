package com.bellatro.sudokufree;

import android.view.View;

class MainButtonClickListener implements View.OnClickListener {
	private final Main main;

	MainButtonClickListener(Main main) {
		super();
		this.main = main;
	}

	// =============================================================
	public void onClick(View v) {
		// The cell is cleared only when no modal view is open.
		if(!NavigationHelper.hasModal())
			main.placeHintValue();
	}
}
