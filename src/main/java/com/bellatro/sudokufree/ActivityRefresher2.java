package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the leaderboard details view of the given activity when run.
 */
final class ActivityRefresher2 implements Task {

    final Activity activity;

    /**
     * Uses the activity given here, not the one current when run is called.
     */
    ActivityRefresher2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocationHelper.removeLeaderboardDetailsView(activity);
    }
    
}
