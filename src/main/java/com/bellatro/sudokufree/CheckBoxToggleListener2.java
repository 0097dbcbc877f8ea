package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxToggleListener2 implements View.OnClickListener {
	
	final CheckBox checkBox;
	
	CheckBoxToggleListener2(CheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View view) {
		// Reads the box state after the click, then redraws at once so the highlighting changes
		// immediately.
		GameState.highlightSource = checkBox.isChecked();
    	Main.boardView.invalidate();
	}
}
