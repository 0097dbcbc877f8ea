package com.bellatro.sudokufree;

import android.app.Activity;

final class ActivityTaskCallback implements Task {
	final Activity activity;

	ActivityTaskCallback(Activity activity1) {
		activity = activity1;
	}

	@Override
	public void run() {
		PencilMarksPrompt.removePencilMarksView(activity);
	}
}
