/*
 * Back button handler that passes 16 to NavigationHelper.popTo for the stored activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class StatsBackListener implements View.OnClickListener {
	final Activity activity;

	StatsBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NavigationHelper.popTo(activity, 16);
	}
}
