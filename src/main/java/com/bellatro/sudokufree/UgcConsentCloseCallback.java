/*
 * Task that, when run, hides the consent view through UgcConsentView.hideUgcConsentView for the
 * stored activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class UgcConsentCloseCallback implements Task {
	private final Activity activity;

	UgcConsentCloseCallback(Activity activity) {
		this.activity = activity;
	}

	// =============================================================
	public void run() {
		UgcConsentView.hideUgcConsentView(activity);
	}
}
