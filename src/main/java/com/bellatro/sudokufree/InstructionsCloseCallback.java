/*
 * Task that hides the instructions menu of the stored activity when run.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class InstructionsCloseCallback implements Task {
	final Activity activity;
	
	InstructionsCloseCallback(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		InstructionsMenu.hideInstructionsMenu(activity);
	}
}
