/*
 * When clicked, collapses the ads and opens screen 15 through NavigationHelper. The click is
 * ignored while NavigationHelper reports a modal is showing.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class MainOptionClickListener implements View.OnClickListener {
	
	final Main owner;
	final Activity activity;
	
	MainOptionClickListener(Main owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (!NavigationHelper.hasModal()) {
			Main.collapseAds(activity);
			NavigationHelper.open(activity, 15);
		}
	}
	
}
