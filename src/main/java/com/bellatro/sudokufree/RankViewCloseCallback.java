package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Callback that removes the rank view.
 */
final class RankViewCloseCallback implements Task {

    /** host activity */
    final Activity activity;

    /**
     * construct the activity callback
     */
    RankViewCloseCallback(final Activity activity) {
        // Keeps the activity so that run() can later remove the rank view from it.
        this.activity = activity;
    }

    /**
     * @see Task#run()
     */
    @Override
    public void run() {

        // Remove rank view from view hierarchy
        RankManager.removeRankView(activity);
    }
}
