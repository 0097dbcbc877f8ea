/*
 * Close task that FirstTimeView hands to NavigationHelper.push; running it removes the first-run
 * notice from the stored activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class FirstTimeViewCloseCallback implements Task {
    final Activity activity;

    @Override
    public void run() {
        FirstTimeView.removeFirstTimeView(activity);
    }

    FirstTimeViewCloseCallback(Activity activity) {
        this.activity = activity;
    }
}
