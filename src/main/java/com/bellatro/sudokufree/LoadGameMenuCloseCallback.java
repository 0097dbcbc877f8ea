package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the load game screen (49) when it leaves the screen stack.
 */
final class LoadGameMenuCloseCallback implements Task {
    final Activity activity;

    LoadGameMenuCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadGameMenu.hideLoadGameMenu(activity);
    }
}
