package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener that selects pending action 1, closes the rank view and opens the details screen.
 */
final class RankDetailsClickListener implements View.OnClickListener {

    /** host activity */
    final Activity activity;

    /**
     * construct the OnClickListener
     */
    RankDetailsClickListener(final Activity activity) {
        this.activity = activity;
    }

    /**
     * set the pending action, close the rank view and open the details screen
     */
    @Override
    public void onClick (View v) {

        // The pending action is recorded first; then screen 9 and all above it are closed and
        // screen 23 is opened.
        RankManager.pendingAction = 1;

        NavigationHelper.popTo(activity, 9);

        NavigationHelper.open(activity, 23);
    }
}
