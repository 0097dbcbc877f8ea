package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class OpenScreen5ClickListener implements View.OnClickListener {
	final Activity activity;
	final Main main;

	OpenScreen5ClickListener(Main main, Activity activity1) {
		this.main = main;
		activity = activity1;
	}

	@Override
	public void onClick(View view) {
		if (!NavigationHelper.hasModal())
			main.onNumberPressed(activity, 5);
	}
}
