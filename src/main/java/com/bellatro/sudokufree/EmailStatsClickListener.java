package com.bellatro.sudokufree;

import android.view.View;
import android.widget.TextView;

final class EmailStatsClickListener implements View.OnClickListener {

	private final TextView s1;
	private final TextView s2;

	EmailStatsClickListener(TextView s1, TextView s2) {
		this.s1 = s1;
		this.s2 = s2;
	}

	// =============================================================
	public void onClick(View arg0) {
		// Passing inApp false builds the padded plain-text form and leaves s1 and s2 untouched.
		// The email subject is the app name plus the stats label.
		EmailHelper.openEmailChooser("", Main.getAppName() + " " +
			StringHelper.getResourceString(R.string.stats),
			StatsView.buildStats(false, s1, s2));
	}
}
