/*
 * On click, turns pencil marks off, pops the navigation stack back to level 50, and then replays
 * the digit press that was waiting on this choice. The replay comes last, so it sees the new
 * setting.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class SetOptionNClickListener implements View.OnClickListener {
	final Activity activity;

	SetOptionNClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		GameState.pencilMarksEnabled = 'N';
		NavigationHelper.popTo(activity, 50);
		((Main) activity).onNumberPressed(activity,
				PencilMarksPrompt.pendingDigit);
	}
}
