package com.bellatro.sudokufree;

import android.app.Activity;
import b.a.a.e0;
import b.a.a.x;

final class ConnectFailListener implements x {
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
	public void a(e0 eventResult) {
		ToastHelper.showToast(
				activity, 
				StringHelper.getResourceString(R.string.connfail),
				1);
	}
}
