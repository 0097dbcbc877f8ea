package com.bellatro.sudokufree;

import android.view.View;

class ClearCellClickListener implements View.OnClickListener {
	private final Main main;

	ClearCellClickListener(Main main) {
		super();
		this.main = main;
	}

	// =============================================================
	public void onClick(View v) {
		// The cell is cleared only when no modal view is open.
		if(!NavigationHelper.hasModal())
			main.clearCursorCell();
	}
}
