/*
 * Pops screen 40, then shows the rate prompt when rating is still requested and gamesCompleted is
 * a multiple of ten (10, 20, …); otherwise it opens screen 41.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class PlayAgainClickListener implements View.OnClickListener {
	final Activity activity;
	
	PlayAgainClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NavigationHelper.popTo(activity, 40);
		if (GameState.requestRate &&
				GameState.gamesCompleted % 10 == 0) {
			RateMenu.showRateMenu(activity);
		} else {
			NavigationHelper.open(activity, 41);
		}
	}
}
