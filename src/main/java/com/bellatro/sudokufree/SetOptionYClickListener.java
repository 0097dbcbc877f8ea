/*
 * On click, turns pencil marks on, pops the navigation stack back to level 50, and then replays
 * the digit press that was waiting on this choice. The replay comes last, so it sees the new
 * setting.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class SetOptionYClickListener implements View.OnClickListener {
	final Activity activity;

	SetOptionYClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GameState.pencilMarksEnabled = 'Y';
		NavigationHelper.popTo(activity, 50);
		((Main) activity).onNumberPressed(activity,
				PencilMarksPrompt.pendingDigit);
	}
}
