package com.bellatro.sudokufree;

final class ResumeCallbackForwarder implements b.a.a.y {

	private final ResultCallback callback;

	ResumeCallbackForwarder(ResultCallback callback) {
		this.callback = callback;
	}

	// =============================================================
	public void a(Object result) {
		// The result is cast to String, but notifyCallback ignores its text and only finishes the
		// sync with the stored callback.
		notifyCallback((String)result);
	}

	// =============================================================
	public void notifyCallback(String result) {
		RankManager.finishSync(callback);
	}
}
