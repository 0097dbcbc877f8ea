/*
 * Task that hands the stored activity to PencilMarksPrompt.removePencilMarksView each time it
 * runs.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class PencilMarksCloseCallback implements Task {
	final Activity activity;

	PencilMarksCloseCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PencilMarksPrompt.removePencilMarksView(activity);
	}
}
