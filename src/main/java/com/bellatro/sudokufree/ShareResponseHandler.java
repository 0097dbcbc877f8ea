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
		String id = payload(result);
		if(id == null) {
			RankManager.showConnectionError(view.getContext());
			return;
		}
		ShareActivity.puzzleId = id;
		shareStep.onComplete();
	}

	/**
	 * What follows the "GEM:>" marker, less characters below code 20 (line breaks, tabs), as in
	 * the other GEM replies; null without the marker.
	 */
	static String payload(String result) {
		int startIndex = result == null ? -1 : result.indexOf("GEM:>");
		if(startIndex < 0)
			return null;
		StringBuilder text = new StringBuilder();
		for(int i = startIndex + 5; i < result.length(); i++)
			if(result.charAt(i) >= 20)
				text.append(result.charAt(i));
		return text.toString();
	}
}
