/*
 * Copies the check box state into GameState.displayPerComplete on each click, then asks the Main
 * activity to refresh the board; the stored activity must be a Main.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

final class PerCompleteToggleListener implements View.OnClickListener {

	private final CheckBox perCompleteCheckBox;
	private final Activity activity;

	PerCompleteToggleListener(CheckBox cb, Activity activity) {
		perCompleteCheckBox = cb;
		this.activity = activity;
	}

	// =============================================================
	public void onClick(View view) {
		GameState.displayPerComplete = perCompleteCheckBox.isChecked();
		((Main)activity).refreshBoard();
	}
}
