/*
 * Handles a click on the "other" destination option by storing destination code 3 in shared game
 * state and asking the share screen to rebuild its layout.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class OtherShareClickListener implements View.OnClickListener {
	
	final ShareActivity shareActivity;
	final Activity activity;
	
	OtherShareClickListener(ShareActivity shareActivity, Activity activity) {
		this.shareActivity = shareActivity;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		GameState.shareDestination = 3;
		shareActivity.updateLayout(activity);
	}
}
