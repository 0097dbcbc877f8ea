package com.bellatro.sudokufree;

import android.app.Activity;

final class ActivityTaskCallback implements Task {
	final Activity activity;

	ActivityTaskCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PencilMarksPrompt.removePencilMarksView(activity);
	}
}
