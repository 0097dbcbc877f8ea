/*
 * Copies the check box state into GameState.highlightErrors on each click, then invalidates the
 * shared board view so its next draw uses the new setting.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

final class BoardToggleListener implements View.OnClickListener {
	final CheckBox checkBox;

	BoardToggleListener(CheckBox checkbox) {
		checkBox = checkbox;
	}

	@Override
	public void onClick(View view) {
		GameState.highlightErrors = checkBox.isChecked();
		Main.boardView.invalidate();
	}
}
