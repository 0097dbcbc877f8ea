package com.bellatro.sudokufree;

import android.content.Context;

final class ContextWarningReporter implements com.android.volley.Response.ErrorListener {

	private final Context context;

	ContextWarningReporter(Context context) {
		this.context = context;
	}

	// =============================================================
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// The error is ignored; every call shows the connection error on the stored context.
		RankManager.showConnectionError(context);
	}
}
