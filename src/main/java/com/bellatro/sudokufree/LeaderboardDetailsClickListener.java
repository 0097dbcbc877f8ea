package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener that selects pending action 2, closes the leaderboard and opens the details screen.
 */
final class LeaderboardDetailsClickListener implements View.OnClickListener {

    /** host activity */
    final Activity activity;

    /**
     * construct the LeaderboardDetailsClickListener object
     */
    LeaderboardDetailsClickListener(final Activity activity) {
        this.activity = activity;
    }

    /**
     * set the pending action, close the leaderboard and open the details screen
     */
    @Override
    public void onClick (View v) {

        // The pending action is recorded first; then screen 8 and all above it are closed and
        // screen 23 is opened.
        RankManager.pendingAction = 2;

        NavigationHelper.popTo(activity, 8);

        NavigationHelper.open(activity, 23);
    }
}
