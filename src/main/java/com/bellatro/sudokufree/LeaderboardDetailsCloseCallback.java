package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the leaderboard details view of the given activity when run.
 */
final class LeaderboardDetailsCloseCallback implements Task {

    final Activity activity;

    /**
     * Uses the activity given here, not the one current when run is called.
     */
    LeaderboardDetailsCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocationHelper.removeLeaderboardDetailsView(activity);
    }
    
}
