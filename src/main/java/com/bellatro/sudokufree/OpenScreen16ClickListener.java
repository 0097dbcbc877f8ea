package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class OpenScreen16ClickListener implements View.OnClickListener {
	final Activity activity;

	OpenScreen16ClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NavigationHelper.popTo(activity, 16);
	}
}
