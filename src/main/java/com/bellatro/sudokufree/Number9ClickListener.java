/*
 * On a click, calls Main.onNumberPressed with the digit 9 and the stored activity, unless a modal
 * screen is open, which swallows the click.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class Number9ClickListener implements View.OnClickListener {
	private final Activity activity;
	private final Main main;

	Number9ClickListener(Main main, Activity activity) {
		super();
		this.activity = activity;
		this.main = main;
	}

	// =============================================================
	public void onClick(View v) {
		if(!NavigationHelper.hasModal())
			main.onNumberPressed(activity, 9);
	}
}
