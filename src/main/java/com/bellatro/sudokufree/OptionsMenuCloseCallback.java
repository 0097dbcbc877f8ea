/*
 * Task that, when run, hides the options menu of the stored activity through
 * OptionsMenu.hideOptionsMenu.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class OptionsMenuCloseCallback implements Task {
	final Activity activity;
	
	OptionsMenuCloseCallback(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		OptionsMenu.hideOptionsMenu(activity);
	}
}
