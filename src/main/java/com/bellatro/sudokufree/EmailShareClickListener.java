/*
 * Handles a click on the email destination option by storing destination code 0 in shared game
 * state and asking the share screen to rebuild its layout.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class EmailShareClickListener implements View.OnClickListener {
	
	final ShareActivity shareActivity;
	final Activity activity;
	
	EmailShareClickListener(ShareActivity shareActivity, Activity activity) {
		this.shareActivity = shareActivity;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		GameState.shareDestination = 0;
		shareActivity.updateLayout(activity);
	}
	
}
