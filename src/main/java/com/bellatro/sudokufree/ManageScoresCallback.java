package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the rate prompt (51) when it leaves the screen stack.
 */
final class ManageScoresCallback implements Task {
    final Activity activity;

    ManageScoresCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RateMenu.hideRateMenu(activity);
    }
}
