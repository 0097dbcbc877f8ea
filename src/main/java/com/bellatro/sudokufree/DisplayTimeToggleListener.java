/*
 * Copies the display-time check box state into GameState.displayTime on each click; saveSettings
 * persists it under the display_time key.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

final class DisplayTimeToggleListener implements View.OnClickListener {

	private final CheckBox displayTimeCheckBox;

	DisplayTimeToggleListener(CheckBox cb) {
		displayTimeCheckBox = cb;
	}

	// =============================================================
	public void onClick(View arg0) {
		GameState.displayTime = displayTimeCheckBox.isChecked();
	}
}
