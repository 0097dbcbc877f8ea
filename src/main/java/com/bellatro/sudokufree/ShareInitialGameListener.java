package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener for share format 0 button
 */
class ShareInitialGameListener implements View.OnClickListener {

    /** share activity */
    final ShareActivity shareActivity;

    /** host activity */
    final Activity activity;

    /**
     * Construct the click listener
     */
    ShareInitialGameListener(final ShareActivity shareActivity, final Activity activity) {
        // onClick sets shareFormat to 0 before calling updateLayout with the two references stored
        // here.
        this.shareActivity = shareActivity;
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick
     */
    @Override
    public void onClick(View v) {

        // select share format 0
        GameState.shareFormat = 0;

        // show the layout for the new format
        shareActivity.updateLayout(activity);
    }
}
