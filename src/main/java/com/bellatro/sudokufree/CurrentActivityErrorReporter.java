/*
 * Reports any Volley request failure as a connection error on whichever activity is current when
 * the failure arrives.
 */
package com.bellatro.sudokufree;

final class CurrentActivityErrorReporter implements com.android.volley.Response.ErrorListener {

	// =============================================================
	public void onErrorResponse(com.android.volley.VolleyError evt) {
		RankManager.showConnectionError(ActivityRef.getCurrentActivity().get());
	}
}
