package com.bellatro.sudokufree;

import android.app.Activity;
import android.widget.Toast;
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
	 * The error is ignored; any failure shows the same long toast.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastHelper.showToast(
				activity, 
				StringHelper.getResourceString(R.string.connfail),
				Toast.LENGTH_LONG);
	}
}
