/*
 * Each click calls Leaderboard.showLeaderboard directly, the same call NavigationHelper.open makes
 * for screen 8, and ignores the clicked view.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Opens the leaderboard for the stored activity.
 */
final class LeaderboardClickListener implements View.OnClickListener {
	final Activity activity;
	
	LeaderboardClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Leaderboard.showLeaderboard(activity);
	}
}
