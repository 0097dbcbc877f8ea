package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
			ViewGroup viewgroup = (ViewGroup) view.getParent();
			viewgroup.removeAllViews();
		}
	}

	static void showWinView(Activity activity) {
		if (NavigationHelper.push(activity, R.id.win_view, 40, 0, 12, true,
				new SaveCallback(activity))) {
			FrameLayout framelayout = (FrameLayout) activity
					.findViewById(R.id.frameroot);
			ViewGroup viewgroup = (ViewGroup) Main.layoutInflater.inflate(
					R.layout.win_view, framelayout);
			StringBuilder stringbuilder = new StringBuilder();
			View view = viewgroup.findViewById(R.id.adroot);
			AdManager.showBanner((LinearLayout) view);
			TextView textview = (TextView) viewgroup.findViewById(R.id.title);
			textview.setText(StringHelper.getResourceString(R.string.youwon));
			TextView textview1 = (TextView) viewgroup.findViewById(R.id.text);
			if (textview1 != null) {
				if (Main.bestTime != 0x7fffffff) {
					stringbuilder.append(StringHelper
							.getResourceString(R.string.youwonin));
					stringbuilder.append(' ');
					stringbuilder.append(formatTimeOrNone(Main.bestTime));
					stringbuilder.append('\n');
				}
				if (!Main.newBestTime) {
					stringbuilder.append(StringHelper
							.getResourceString(R.string.besttime));
					stringbuilder.append(" ");
					long score = Main.getErrorCount();
					stringbuilder.append(formatTimeOrNone(score));
					stringbuilder.append("\n");
				} else
					stringbuilder.append(StringHelper
							.getResourceString(R.string.newbesttime)).append(
							"\n");
				stringbuilder
						.append(StringHelper
								.getResourceString(R.string.yourtotalscoreisnow))
						.append(" ").append(GameState.totalScore).append(" (+")
						.append(Main.getTimeBonus()).append(")\n");
				textview1.setText(stringbuilder.toString());
			}
			Button start = (Button) viewgroup.findViewById(R.id.PlayAgain);
			start.setOnClickListener(new StartClickListener(activity));
			Button button4 = (Button) viewgroup.findViewById(R.id.Leaderboard);
			button4.setOnClickListener(new GamesClickListener(activity));
			Button button5 = (Button) viewgroup.findViewById(R.id.shareview);
			if (Build.VERSION.SDK_INT == 19) {
				button5.setVisibility(View.GONE);
			} else {
				button5.setOnClickListener(new ProUpgradeClickListener(activity));
			}
			Button button6 = (Button) viewgroup.findViewById(R.id.rate);
			button6.setOnClickListener(new SettingsActionListener(activity));
			Button button12 = (Button) viewgroup.findViewById(R.id.RankButton);
			button12.setOnClickListener(new MenuNavigateListener(activity));
			ImageView imageview = (ImageView) viewgroup.findViewById(R.id.star1);
			Animation animation = AnimationUtils.loadAnimation(activity,
					R.anim.rotate);
			imageview.startAnimation(animation);
			ImageView imageview1 = (ImageView) viewgroup.findViewById(R.id.star2);
			Animation animation1 = AnimationUtils.loadAnimation(activity,
					R.anim.rotate);
			imageview1.startAnimation(animation1);
			ImageView imageview2 = (ImageView) viewgroup.findViewById(R.id.star3);
			Animation animation2 = AnimationUtils.loadAnimation(activity,
					R.anim.rotate);
			imageview2.startAnimation(animation2);
		}
	}

	private static String formatTimeOrNone(long time) {
		if (time == 0x7fffffff)
			return StringHelper.getResourceString(R.string.none);
		return ElapsedTimer.formatDuration(time);
	}
}
