package com.bellatro.sudokufree;

import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
	final FrameLayout frameLayout3;
	final FrameLayout frameLayout4;
	final TextView textView;
	final HighScoreView highScoreView;
	final int index;
	final String name;
	final String source;

	SpinnerSelectionListener2(FrameLayout framelayout, FrameLayout framelayout1,
			TextView textview, HighScoreView highscoreview, int i, String s,
			String s1) {
		frameLayout3 = framelayout;
		frameLayout4 = framelayout1;
		textView = textview;
		highScoreView = highscoreview;
		index = i;
		name = s;
		source = s1;
	}

	@Override
	public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		switch (i) {
		case 0:
			Leaderboard.showWorldRankings(frameLayout3, frameLayout4, textView,
					highScoreView);
			break;

		case 1:
			Leaderboard.showCountryRankings(frameLayout3, frameLayout4,
					textView, highScoreView, index);
			break;

		case 2:
			Leaderboard.showRegionRankings(frameLayout3, frameLayout4, textView,
					highScoreView, index, name);
			break;

		case 3:
			Leaderboard.showCityRankings(frameLayout3, frameLayout4, textView,
					highScoreView, index, name, source);
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView adapterview) {
	}
}
