/*
 * When the awaited step completes, shows the leaderboard view for the player's country index,
 * region and town, all read from GameState at that moment.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class ShowLeaderboardCallback implements ResultCallback {

	private final Activity activity;

	ShowLeaderboardCallback(Activity activity) {
		this.activity = activity;
	}

	// =============================================================
	public void onComplete() {
		Leaderboard.showLeaderboardView(activity, Countries.countryIndex(GameState.country),
					GameState.region, GameState.town);
	}
}
