package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Removes the win screen (40) when it leaves the screen stack.
 */
final class WinViewCloseCallback implements Task {
    final Activity activity;

    WinViewCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WinViewHelper.hideWinView(activity);
    }
}
