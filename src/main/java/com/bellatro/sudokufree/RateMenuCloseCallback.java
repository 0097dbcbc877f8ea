package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the rate prompt (51) when it leaves the screen stack.
 */
final class RateMenuCloseCallback implements Task {
    final Activity activity;

    RateMenuCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RateMenu.hideRateMenu(activity);
    }
}
