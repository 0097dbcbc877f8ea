/*
 * Button handler that unwinds the navigation stack to entry 43, the id FirstTimeView pushes the
 * notice under.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Closes the first-run notice (43).
 */
final class FirstTimeCloseListener implements View.OnClickListener {
    final Activity activity;

    FirstTimeCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.popTo(activity, 43);
    }
}
