package com.bellatro.sudokufree;

import android.app.Activity;

import com.android.volley.Response;

/**
 * Handles the uexpand.php reply "GEM:>" + share data: the data is kept in ShareActivity.linkText
 * and the step (BoardRefreshCallback) loads it into the board. A reply without the marker shows
 * the connection error.
 */
final class ActivityShareResponseHandler implements Response.Listener<String> {

	private final Activity activity;
	private final ResultCallback shareStep;

	ActivityShareResponseHandler(Activity activity, ResultCallback shareStep) {
		this.activity = activity;
		this.shareStep = shareStep;
	}

	@Override
	public void onResponse(String result) {
		String data = ShareResponseHandler.payload(result);
		if(data == null) {
			RankManager.showConnectionError(activity);
			return;
		}
		ShareActivity.linkText = data;
		shareStep.onComplete();
	}
}
