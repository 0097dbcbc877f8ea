package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the load game screen (49) when it leaves the screen stack.
 */
final class ReviewCallback implements Task {
    final Activity activity;

    ReviewCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadGameMenu.hideLoadGameMenu(activity);
    }
}
