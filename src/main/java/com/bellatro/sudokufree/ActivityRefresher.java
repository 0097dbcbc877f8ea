package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Task that hides the game type view for the activity given at construction.
 */
final class ActivityRefresher implements Task {

	private final Activity activity;

	ActivityRefresher(Activity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		GameTypeView.hideGameTypeView(activity);
	}
}
