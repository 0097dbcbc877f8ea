package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener that selects pending action 1 and closes the related views.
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
     * set the pending action and close the views
     */
    @Override
    public void onClick (View v) {

        // The pending action is recorded first; then the stack is popped to 9 and entry 23 is
        // removed.
        RankManager.pendingAction = 1;

        NavigationHelper.popTo(activity, 9);

        NavigationHelper.pop(activity, 23);
    }
}
