/*
 * On each click, stores the check box state in GameState.showNoOccurrences and asks the activity
 * to refresh the board; the activity passed in must be a Main, because it is cast to Main on every
 * click.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

final class CheckBoxRefreshListener implements View.OnClickListener {
	final CheckBox checkBox;
	final Activity activity;

	CheckBoxRefreshListener(CheckBox checkbox, Activity main) {
		checkBox = checkbox;
		activity = main;
	}

	@Override
	public void onClick(View view) {
		GameState.showNoOccurrences = checkBox.isChecked();
		((Main) activity).refreshBoard();
	}
}
