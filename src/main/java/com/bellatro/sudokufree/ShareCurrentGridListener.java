package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener for share format 1 button
 */
class ShareCurrentGridListener implements View.OnClickListener {

    /**
     * share activity
     */
    final ShareActivity shareActivity;

    /**
     * host activity
     */
    final Activity activity;

    /**
     * Construct the click listener
     */
    ShareCurrentGridListener(final ShareActivity shareActivity, final Activity activity) {
        // Both references are kept; a click sets shareFormat to 1 and then hands them to
        // updateLayout.
        this.shareActivity = shareActivity;
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick
     */
    @Override
    public void onClick(View v) {

        // select share format 1
        GameState.shareFormat = 1;

        // show the layout for the new format
        shareActivity.updateLayout(activity);
    }
}
