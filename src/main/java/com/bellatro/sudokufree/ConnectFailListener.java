package com.bellatro.sudokufree;

import android.app.Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ConnectFailListener implements Response.ErrorListener {
	final Activity activity;
	
	/**
	 * Keeps the activity that the connection-failure toast is shown on.
	 */
	ConnectFailListener(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * The event result is ignored; any failure shows the same long toast.
	 */
	@Override
	public void onErrorResponse(VolleyError eventResult) {
		ToastHelper.showToast(
				activity, 
				StringHelper.getResourceString(R.string.connfail),
				1);
	}
}
