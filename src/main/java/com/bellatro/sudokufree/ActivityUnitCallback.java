package com.bellatro.sudokufree;

import android.app.Activity;

final class ActivityUnitCallback implements Task {
	final Activity activity;

	ActivityUnitCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatsView.removeStatsView(activity);
	}
}
