package com.bellatro.sudokufree;

import android.view.View;

import com.android.volley.Response;

/**
 * Handles the ushrink.php reply "GEM:>" + id: the id becomes ShareActivity.puzzleId, which the
 * share text carries, then the step runs. A reply without the marker shows the connection error.
 */
final class ShareResponseHandler implements Response.Listener<String> {

	private final View view;
	private final ResultCallback shareStep;

	ShareResponseHandler(View view, ResultCallback shareStep) {
		this.view = view;
		this.shareStep = shareStep;
	}

	@Override
	public void onResponse(String result) {
		int startIndex = result == null ? -1 : result.indexOf("GEM:>");
		if(startIndex < 0) {
			RankManager.showConnectionError(view.getContext());
			return;
		}

		// Characters below code 20 (line breaks, tabs) are dropped, as in the other GEM replies.
		StringBuilder id = new StringBuilder();
		for(int i = startIndex + 5; i < result.length(); i++)
			if(result.charAt(i) >= 20)
				id.append(result.charAt(i));
		ShareActivity.puzzleId = id.toString();
		shareStep.onComplete();
	}
}
