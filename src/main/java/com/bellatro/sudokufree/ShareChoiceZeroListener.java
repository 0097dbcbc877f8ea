/*
 * Selects share type 0 in the shared GameState first, then asks the ShareActivity to rebuild its
 * layout for the stored activity with that choice set.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class ShareChoiceZeroListener implements View.OnClickListener {
	final ShareActivity shareActivity;
	final Activity activity;
	
	ShareChoiceZeroListener(ShareActivity shareActivity, Activity activity) {
		this.shareActivity = shareActivity;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		GameState.shareType = 0;
		shareActivity.updateLayout(activity);
	}
}
