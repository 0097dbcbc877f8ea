package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class OpenScreen8ClickListener implements View.OnClickListener {
	final Activity activity;

	OpenScreen8ClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NavigationHelper.popTo(activity, 8);
	}
}
