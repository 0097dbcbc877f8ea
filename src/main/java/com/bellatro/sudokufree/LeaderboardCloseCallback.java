/*
 * Task that hides the leaderboard of the stored activity when run.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class LeaderboardCloseCallback implements Task {

	private final Activity activity;

	LeaderboardCloseCallback(Activity activity) {
		this.activity = activity;
	}

	// =============================================================
	@Override public void run() {
		// The activity captured at construction is used, not the one current at run time.
		Leaderboard.hideLeaderboard(activity);
	} // run
}
