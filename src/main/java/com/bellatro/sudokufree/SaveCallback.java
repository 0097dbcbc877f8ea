package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the win screen (40) when it leaves the screen stack.
 */
final class SaveCallback implements Task {
    final Activity activity;

    SaveCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WinViewHelper.hideWinView(activity);
    }
}
