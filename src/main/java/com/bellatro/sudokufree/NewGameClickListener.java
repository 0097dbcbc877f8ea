/*
 * Opens screen 41 on a click, first collapsing the ads through Main.collapseAds; the click does
 * nothing while NavigationHelper reports a modal screen.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class NewGameClickListener implements View.OnClickListener {
	
	final Main owner;
	final Activity activity;
	
	NewGameClickListener(Main owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {		
		if (!NavigationHelper.hasModal()) {
			Main.collapseAds(activity);
			NavigationHelper.open(activity, 41);
		}
	}
	
}
