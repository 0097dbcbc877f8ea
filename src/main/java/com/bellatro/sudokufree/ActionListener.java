package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Task that hides the options menu when run.
 */
final class ActionListener implements Task {
	final Activity activity;
	
	ActionListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		OptionsMenu.hideOptionsMenu(activity);
	}
}
