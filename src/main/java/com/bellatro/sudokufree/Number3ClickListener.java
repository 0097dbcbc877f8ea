/*
 * Digit button 3: taps go to Main.onNumberPressed with 3, but are dropped while any
 * NavigationHelper screen is open.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class Number3ClickListener implements View.OnClickListener {
	final Activity activity;
	final Main main;

	Number3ClickListener(Main main, Activity activity) {
		this.main = main;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!NavigationHelper.hasModal())
			main.onNumberPressed(activity, 3);
	}
}
