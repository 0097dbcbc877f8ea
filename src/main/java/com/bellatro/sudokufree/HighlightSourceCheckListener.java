/*
 * On each click, copies the checkbox's checked state into the shared highlight-source flag, then
 * invalidates the main board view so it redraws with the new setting.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

final class HighlightSourceCheckListener implements View.OnClickListener {
	
	final CheckBox checkBox;
	
	HighlightSourceCheckListener(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View view) {
		GameState.highlightSource = checkBox.isChecked();
    	Main.boardView.invalidate();
	}
}
