/*
 * Shows and removes the overlay that appears after a puzzle is solved. showWinView pushes the
 * overlay onto the navigation stack and, only if the push succeeds, inflates it into the root
 * frame. It then fills in the summary text, wires the five action buttons and starts the star
 * animations.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class WinViewHelper {
	static void hideWinView(Activity activity) {
		if (activity == null)
			return;
		View view = activity.findViewById(R.id.win_view);
		if (view != null) {
			// Clears every child of the overlay's parent, not only the overlay itself. Nothing
			// happens if the overlay is not present.
			ViewGroup viewgroup = (ViewGroup) view.getParent();
			viewgroup.removeAllViews();
		}
	}

	static void showWinView(Activity activity) {
		if (NavigationHelper.push(activity, R.id.win_view, 40, 0, 12, true,
				new WinViewCloseCallback(activity))) {
			FrameLayout framelayout = (FrameLayout) activity
					.findViewById(R.id.frameroot);
			ViewGroup viewgroup = (ViewGroup) Main.layoutInflater.inflate(
					R.layout.win_view, framelayout);
			StringBuilder stringbuilder = new StringBuilder();
			View adRoot = viewgroup.findViewById(R.id.adroot);
			AdManager.showBanner((LinearLayout) adRoot);
			TextView titleView = (TextView) viewgroup.findViewById(R.id.title);
			titleView.setText(StringHelper.getResourceString(R.string.youwon));
			TextView textView = (TextView) viewgroup.findViewById(R.id.text);
			// The summary is built only when the layout has a text view. It has a solve time line,
			// a best time line and a score line, for example "... 1200 (+50)", where 50 is the
			// difficulty bonus.
			if (textView != null) {
				// Integer.MAX_VALUE means no solve time was recorded, so the first line is left
				// out.
				if (Main.lastSolveTime != Integer.MAX_VALUE) {
					stringbuilder.append(StringHelper
							.getResourceString(R.string.youwonin));
					stringbuilder.append(' ');
					stringbuilder.append(formatTimeOrNone(Main.lastSolveTime));
					stringbuilder.append('\n');
				}
				// A new best time replaces the best time line with the R.string.newbesttime
				// message.
				if (!Main.newBestTime) {
					stringbuilder.append(StringHelper
							.getResourceString(R.string.besttime));
					stringbuilder.append(" ");
					stringbuilder.append(formatTimeOrNone(Main.getBestTime()));
					stringbuilder.append("\n");
				} else
					stringbuilder.append(StringHelper
							.getResourceString(R.string.newbesttime)).append(
							"\n");
				stringbuilder
						.append(StringHelper
								.getResourceString(R.string.yourtotalscoreisnow))
						.append(" ").append(GameState.totalScore).append(" (+")
						.append(Main.getDifficultyBonus()).append(")\n");
				textView.setText(stringbuilder.toString());
			}
			Button playAgainButton = (Button) viewgroup.findViewById(R.id.PlayAgain);
			playAgainButton.setOnClickListener(new PlayAgainClickListener(activity));
			Button leaderboardButton = (Button) viewgroup.findViewById(R.id.Leaderboard);
			leaderboardButton.setOnClickListener(new LeaderboardClickListener(activity));
			Button shareButton = (Button) viewgroup.findViewById(R.id.shareview);
			// The share button is hidden on API level 19 only; on every other level it gets its
			// listener.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
				shareButton.setVisibility(View.GONE);
			} else {
				shareButton.setOnClickListener(new WinShareClickListener(activity));
			}
			Button rateButton = (Button) viewgroup.findViewById(R.id.rate);
			rateButton.setOnClickListener(new RateAppClickListener(activity));
			Button rankButton = (Button) viewgroup.findViewById(R.id.RankButton);
			rankButton.setOnClickListener(new WinRankClickListener(activity));
			ImageView star1 = (ImageView) viewgroup.findViewById(R.id.star1);
			star1.startAnimation(AnimationUtils.loadAnimation(activity,
					R.anim.rotate));
			ImageView star2 = (ImageView) viewgroup.findViewById(R.id.star2);
			star2.startAnimation(AnimationUtils.loadAnimation(activity,
					R.anim.rotate));
			ImageView star3 = (ImageView) viewgroup.findViewById(R.id.star3);
			star3.startAnimation(AnimationUtils.loadAnimation(activity,
					R.anim.rotate));
		}
	}

	private static String formatTimeOrNone(long time) {
		// Integer.MAX_VALUE stands for no recorded time and is shown as R.string.none instead of a
		// formatted duration.
		if (time == Integer.MAX_VALUE)
			return StringHelper.getResourceString(R.string.none);
		return ElapsedTimer.formatDuration(time);
	}
}
