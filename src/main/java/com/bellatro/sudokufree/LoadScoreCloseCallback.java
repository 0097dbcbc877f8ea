/*
 * Close Task that LoadScoreDialog hands to NavigationHelper.push; it removes the score recovery
 * views when run.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class LoadScoreCloseCallback implements Task {
    final Activity activity;

    @Override
    public void run() {
        LoadScoreDialog.removeLoadScore(activity);
    }

    LoadScoreCloseCallback(Activity activity) {
        this.activity = activity;
    }
}
