/*
 * Back button of the leaderboard: each click closes screen 8 and every screen above it, then shows
 * the screen beneath; nothing happens if 8 is not open.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class LeaderboardBackListener implements View.OnClickListener {
	final Activity activity;

	LeaderboardBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NavigationHelper.popTo(activity, 8);
	}
}
