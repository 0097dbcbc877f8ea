/*
 * Handles clicks on top-level menu entries by group position. Every click first calls
 * NavigationHelper.popTo(activity, 15); positions 0 to 18 then open a numbered screen or run a
 * game, share, store, website, feedback or score action. Each of those returns true so the click
 * is consumed, and any other position returns false.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;

final class MenuGroupClickListener 
implements ExpandableListView.OnGroupClickListener {
	final Activity activity;
	
	MenuGroupClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onGroupClick(
			ExpandableListView parent, 
			View v,
  	        int groupPosition, 
  	        long id) {
		// Runs before the switch, so even unknown positions pop navigation.
		NavigationHelper.popTo(activity, 15);
		switch (groupPosition) {
		case 0:
			NavigationHelper.open(activity, 3);
			return true;
		case 1:
			NavigationHelper.open(activity, 44);
			return true;
		case 2:
			NavigationHelper.open(activity, 41);
			return true;
		case 3:
			NavigationHelper.open(activity, 38);
			return true;
		case 4:
			NavigationHelper.open(activity, 49);
			return true;
		case 5:
			// The shared game state is reset first, then the activity's resetGame runs; activity
			// must be a Main for the cast.
			GameState.gameState.reset();
			((Main) activity).resetGame();
			return true;
		case 6:
			Main.markBoardDirty();
			return true;
		case 7:
			GameState.gameState.solve();
			((Main) activity).refreshBoard();
			Main.invalidateBoard();
			return true;
		case 8:
			NavigationHelper.open(activity, 31);
			return true;
		case 9:
			// Sharing is skipped on API 19 only, but the click still counts as handled.
			if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
				Main.startShareActivity(activity);
			}
			return true;
		case 10:
			NavigationHelper.open(activity, 9);
			return true;
		case 11:
			NavigationHelper.open(activity, 8);
			return true;
		case 12:
			NavigationHelper.open(activity, 16);
			return true;
		case 13:
			OptionsMenu.sendFeedback();
			return true;
		case 14:
			StoreLinks.openRatePage(activity);
			return true;
		case 15:
			OptionsMenu.openWebsite(activity);
			return true;
		case 16:
			StoreLinks.openOtherApps(activity);
			return true;
		case 17:
			OptionsMenu.submitScoreAction();
			return true;
		case 18:
			NavigationHelper.open(activity, 24);
			return true;
		}
		return false;
	}
}
