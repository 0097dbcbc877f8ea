package com.bellatro.sudokufree;

import android.content.Context;

final class ContextWarningReporter implements b.a.a.x {

	private final Context context;

	ContextWarningReporter(Context context) {
		this.context = context;
	}

	// =============================================================
	public void a(b.a.a.e0 evt) {
		// The event is ignored; every call shows the connection error on the stored context.
		RankManager.showConnectionError(context);
	}
}
