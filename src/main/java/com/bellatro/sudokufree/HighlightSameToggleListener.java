/*
 * Copies the check box state into GameState.highlightSameValue on each click and requests a board
 * redraw so the change shows.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

final class HighlightSameToggleListener implements View.OnClickListener {
	final CheckBox checkBox;

	HighlightSameToggleListener(CheckBox checkbox) {
		checkBox = checkbox;
	}

	@Override
	public void onClick(View view) {
		GameState.highlightSameValue = checkBox.isChecked();
		Main.boardView.invalidate();
	}
}
