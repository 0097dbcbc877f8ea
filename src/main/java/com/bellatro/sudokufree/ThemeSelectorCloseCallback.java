package com.bellatro.sudokufree;

import android.app.Activity;

/**
 * Hides the theme selector (44) when it leaves the screen stack.
 */
final class ThemeSelectorCloseCallback implements Task {

    /** host activity */
    final Activity activity;

    /**
     * construct the activity callback
     */
    ThemeSelectorCloseCallback(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the activity captured at construction, not whichever activity is current when this
        // runs.
        ThemeSelector.hideThemeSelector(activity);
    }
}
