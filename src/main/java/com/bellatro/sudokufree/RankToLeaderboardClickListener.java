/*
 * On a click, pops screen 9 through NavigationHelper and then opens screen 8, in that order, for
 * the stored activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class RankToLeaderboardClickListener implements View.OnClickListener {
	
	final Activity activity;
	
	RankToLeaderboardClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		NavigationHelper.popTo(activity, 9);
		NavigationHelper.open(activity, 8);
	}
}
