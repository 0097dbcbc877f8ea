/*
 * Task that, when run, hides the save-game view through SaveGameViewHelper.hideSaveGameView for
 * the stored activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class SaveGameCloseCallback implements Task {

    final Activity activity;

    SaveGameCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SaveGameViewHelper.hideSaveGameView(activity);
    }

}
