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
		int startIndex = result == null ? -1 : result.indexOf("GEM:>");
		if(startIndex < 0) {
			RankManager.showConnectionError(activity);
			return;
		}

		// Characters below code 20 (line breaks, tabs) are dropped, as in the other GEM replies.
		StringBuilder data = new StringBuilder();
		for(int i = startIndex + 5; i < result.length(); i++)
			if(result.charAt(i) >= 20)
				data.append(result.charAt(i));
		ShareActivity.linkText = data.toString();
		shareStep.onComplete();
	}
}
