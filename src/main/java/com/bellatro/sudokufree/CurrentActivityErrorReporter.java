package com.bellatro.sudokufree;

final class CurrentActivityErrorReporter implements b.a.a.x {

	// =============================================================
	public void a(b.a.a.e0 evt) {
		// The event is ignored. The error is shown on whatever activity is current, which may be
		// null.
		RankManager.showConnectionError(ActivityRef.getCurrentActivity().get());
	}
}
