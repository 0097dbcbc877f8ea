package com.bellatro.sudokufree;

import android.app.Activity;

final class ShareDialogCallback implements ResultCallback {

	private final Activity activity;

	ShareDialogCallback(Activity activity) {
		this.activity = activity;
	}

	// =============================================================
	public void onComplete() {
		// Opens the leaderboard for the stored country code, region and town.
		Leaderboard.showLeaderboardView(activity, Countries.codeOf(GameState.country),
					GameState.region, GameState.town);
	}
}
