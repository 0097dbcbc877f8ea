/*
 * Handles a leaderboard reply. The text after the GEM:> marker is copied into Leaderboard's shared
 * buffer and parsed by Leaderboard.parseRankings. The returned status then decides which of the
 * top and bottom panels stay visible and whether the grid view redraws.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.FrameLayout;

final class GameStateResponseHandler implements com.android.volley.Response.Listener {

	private final FrameLayout topLayout;
	private final FrameLayout bottomLayout;
	private final HighScoreView gridView;

	GameStateResponseHandler(FrameLayout topLayout, FrameLayout bottomLayout, HighScoreView gridView) {
		this.topLayout = topLayout;
		this.bottomLayout = bottomLayout;
		this.gridView = gridView;
	}

	// =============================================================
	public void onResponse(Object result) {
		handleResponse((String)result);
	}

	// =============================================================
	public void handleResponse(String result) {
		if(result == null)
			return;

		// A reply without the marker is shown as a connection error; the data starts five
		// characters after the marker, so in OK GEM:>x it starts at index 8.
		int startIndex = result.indexOf("GEM:>");
		if(startIndex < 0) { // Error
			RankManager.showConnectionError(ActivityRef.getCurrentActivity().get());
			return;
		}

		Leaderboard.textBuffer.setLength(0);
		startIndex += 5;
		// Characters with a code below 20 are dropped during the copy.
		for(int i = startIndex; i < result.length(); i++)
			if(result.charAt(i) >= 20)
				Leaderboard.textBuffer.append(result.charAt(i));
		Leaderboard.loadingRankings = false;
		int status = Leaderboard.parseRankings(Leaderboard.textBuffer.toString());

		// Status -3 marks data as present, hides both panels and redraws; a status outside -3 to 0
		// changes no view.
		if(status == -3) {
			Leaderboard.hasData = true;
			Leaderboard.leaderboardShown = false;
			gridView.invalidate();
			if(topLayout != null)
				topLayout.setVisibility(View.INVISIBLE);
			if(bottomLayout != null)
				bottomLayout.setVisibility(View.INVISIBLE);
		}
		else if(status == -2) {
			if(bottomLayout != null)
				bottomLayout.setVisibility(View.INVISIBLE);
		}
		else if(status == -1) {
			if(topLayout != null)
				topLayout.setVisibility(View.INVISIBLE);
		}
		else if(status == 0) {
			// The top panel hides when the player ranks first; the bottom one stays visible only
			// with 16 rows or an UP rank type.
			if(topLayout != null) {
				if(Leaderboard.playerRank == 1)
					topLayout.setVisibility(View.INVISIBLE);
				else
					topLayout.setVisibility(View.VISIBLE);
			}
			if(bottomLayout != null) {
				if(Leaderboard.rowCount != 16 && Leaderboard.rankType != PlaceLevel.UP)
					bottomLayout.setVisibility(View.INVISIBLE);
				else
					bottomLayout.setVisibility(View.VISIBLE);
			}
			Leaderboard.leaderboardShown = true;
			Leaderboard.hasData = false;
			gridView.invalidate();
		}
	}
}
