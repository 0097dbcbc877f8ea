/*
 * Task that, when run, removes the stats view from the activity captured at construction.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class StatsViewCloseCallback implements Task {
	final Activity activity;

	StatsViewCloseCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StatsView.removeStatsView(activity);
	}
}
