package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Opens the leaderboard for the stored activity.
 */
final class GamesClickListener implements View.OnClickListener {
	final Activity activity;
	
	GamesClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Leaderboard.showLeaderboard(activity);
	}
}
