/*
 * Volley response listener that discards the reply and finishes the rank sync with its stored
 * callback; the response object must be a String or null.
 */
package com.bellatro.sudokufree;

final class ResumeCallbackForwarder implements com.android.volley.Response.Listener {

	private final ResultCallback callback;

	ResumeCallbackForwarder(ResultCallback callback) {
		this.callback = callback;
	}

	// =============================================================
	public void onResponse(Object result) {
		notifyCallback((String)result);
	}

	// =============================================================
	public void notifyCallback(String result) {
		RankManager.finishSync(callback);
	}
}
