package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Closes the rate prompt (51) and opens the game type screen (41).
 */
final class RemindLaterClickListener implements View.OnClickListener {
	final Activity activity;
	
	RemindLaterClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NavigationHelper.popTo(activity, 51);
		NavigationHelper.open(activity, 41);
	}
}
