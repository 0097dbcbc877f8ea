package com.bellatro.sudokufree;

import android.app.Activity;

final class ActivityUnitCallback implements Task {
	final Activity activity;

	ActivityUnitCallback(Activity activity1) {
		activity = activity1;
	}

	@Override
	public void run() {
		StatsView.removeStatsView(activity);
	}
}
