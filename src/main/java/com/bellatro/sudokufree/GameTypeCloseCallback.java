/*
 * Task that hides the game type view of the stored activity when run.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class GameTypeCloseCallback implements Task {

	private final Activity activity;

	GameTypeCloseCallback(Activity activity) {
		this.activity = activity;
	}

	@Override public void run() {
		GameTypeView.hideGameTypeView(activity);
	}
}
