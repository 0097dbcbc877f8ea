/*
 * Builds the player statistics screen from GameState counters. showStatsView pushes the overlay
 * onto NavigationHelper, inflates it, fills two text columns through buildStats and wires the back
 * and email buttons. buildStats produces either two in-app columns of labels and values or a
 * single padded plain-text block for email, and appendStatRow fills either form one row at a time.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

final class StatsView {

	static void removeStatsView(Activity activity) {
		if(activity == null)
			return;
		final View v = activity.findViewById(R.id.stats_view);
		// Removes all children of the stats view's parent, not only the stats view itself.
		if(v != null)
			((ViewGroup)v.getParent()).removeAllViews();

	} // removeStatsView

	// =============================================================
	static void showStatsView(Activity activity) {
		if(!NavigationHelper.push(activity, R.id.stats_view, 16, 0, 10, true,
			new StatsViewCloseCallback(activity)))
			return;

		final FrameLayout rootLayout = (FrameLayout) activity.findViewById(R.id.frameroot);
		final ViewGroup statsLayout = (ViewGroup) Main.layoutInflater.inflate(R.layout.statsview, rootLayout);

		final TextView s1 = (TextView)statsLayout.findViewById(R.id.s1);
		final TextView s2 = (TextView)statsLayout.findViewById(R.id.s2);
		// Without the s1 view the columns stay empty, yet the email button still works, because
		// the text form ignores both views.
		if(s1 != null)
			buildStats(true, s1, s2);

		final Button backButton = (Button)statsLayout.findViewById(R.id.Back);
		backButton.setOnClickListener(new StatsBackListener(activity));

		final Button emailButton = (Button)statsLayout.findViewById(R.id.Email);

		emailButton.setOnClickListener(new EmailStatsClickListener(s1, s2));

	} // showStatsView

	// =============================================================
	private static String formatBestTime(long bestTime) {
		String theBestTime = StringHelper.getResourceString(R.string.none);
		// Integer.MAX_VALUE marks that no best time is recorded, and shows the localized none text
		// instead of a duration.
		if(bestTime != Integer.MAX_VALUE)
			theBestTime = ElapsedTimer.formatDuration(bestTime);
		return theBestTime;

	} // formatBestTime

	// =============================================================
	static String buildStats(boolean inApp, TextView s1, TextView s2) {
		StringBuilder all = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		StringBuilder sb2 = new StringBuilder();

		int percentageCompleted = 0;
		if(GameState.gamesPlayed > 0)
			percentageCompleted = GameState.gamesCompleted * 100 / GameState.gamesPlayed;

		appendStatRow(all, sb1, sb2, StringHelper.getResourceString(R.string.gamesplayed),
			Integer.toString(GameState.gamesPlayed), inApp);
		appendStatRow(all, sb1, sb2, StringHelper.getResourceString(R.string.gamescompleted),
			Integer.toString(GameState.gamesCompleted), inApp);
		appendStatRow(all, sb1, sb2, StringHelper.getResourceString(R.string.percentagecompleted),
			Integer.toString(percentageCompleted) + "%", inApp);
		appendStatRow(all, sb1, sb2, StringHelper.getResourceString(R.string.totalscore),
			Long.toString(GameState.totalScore), inApp);
		appendStatRow(all, sb1, sb2, StringHelper.getResourceString(R.string.besttime),
			formatBestTime(GameState.bestTime), inApp);

		if(inApp) {
			s1.setText(sb1.toString());
			s2.setText(sb2.toString());
		}
		return all.toString();
	}

	// =============================================================
	private static void appendStatRow(StringBuilder all, StringBuilder sb1, StringBuilder sb2,
		String label, String value, boolean inApp) {

		if(inApp) {
			sb1.append(label);
			sb1.append('\n');
		}
		else {
			all.append(label);
			// Pads each row so that label plus value fill 30 characters: a 12-character label with
			// value 9 gets 17 spaces. When the two together already reach 30, no padding is added.
			for(int i = 0; i < 30 - label.length() - value.length(); i++)
				all.append(" ");
		}
		if(inApp) {
			sb2.append(value);
			sb2.append('\n');
			return;
		}
		all.append(value);
		all.append('\n');
	} // appendStatRow
}
