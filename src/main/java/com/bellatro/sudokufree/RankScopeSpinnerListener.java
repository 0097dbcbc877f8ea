/*
 * Maps the selected item of a scope spinner to one of four leaderboard views: world, country,
 * region or city. Each step down passes one more stored location value to Leaderboard, so the
 * stored country code, region and city are fixed when the listener is built. Any position outside
 * 0 to 3 changes nothing.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

final class RankScopeSpinnerListener implements AdapterView.OnItemSelectedListener {
	final FrameLayout upFrame;
	final FrameLayout downFrame;
	final TextView rankTypeView;
	final HighScoreView scoreView;
	final int countryCode;
	final String region;
	final String city;

	RankScopeSpinnerListener(FrameLayout upFrame, FrameLayout downFrame,
			TextView rankTypeView, HighScoreView scoreView, int countryCode, String region,
			String city) {
		this.upFrame = upFrame;
		this.downFrame = downFrame;
		this.rankTypeView = rankTypeView;
		this.scoreView = scoreView;
		this.countryCode = countryCode;
		this.region = region;
		this.city = city;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Example: position 2 calls showRegionRankings with the country code and region; the
		// stored city is used only at position 3.
		switch (position) {
		case 0:
			Leaderboard.showWorldRankings(upFrame, downFrame, rankTypeView,
					scoreView);
			break;

		case 1:
			Leaderboard.showCountryRankings(upFrame, downFrame,
					rankTypeView, scoreView, countryCode);
			break;

		case 2:
			Leaderboard.showRegionRankings(upFrame, downFrame, rankTypeView,
					scoreView, countryCode, region);
			break;

		case 3:
			Leaderboard.showCityRankings(upFrame, downFrame, rankTypeView,
					scoreView, countryCode, region, city);
			break;
		}
	}

	/**
	 * With no selection, the rankings already shown stay as they are.
	 */
	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
