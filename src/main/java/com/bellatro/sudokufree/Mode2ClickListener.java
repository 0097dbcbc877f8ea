package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener that selects pending action 2 and closes the related views.
 */
final class Mode2ClickListener implements View.OnClickListener {

    /** host activity */
    final Activity activity;

    /**
     * construct the Mode2ClickListener object
     */
    Mode2ClickListener(final Activity activity) {
        this.activity = activity;
    }

    /**
     * set the pending action and close the views
     */
    @Override
    public void onClick (View v) {

        // The pending action is recorded first; then the stack is popped to 8 and entry 23 is
        // removed.
        RankManager.pendingAction = 2;

        NavigationHelper.popTo(activity, 8);

        NavigationHelper.pop(activity, 23);
    }
}
