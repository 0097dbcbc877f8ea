/*
 * Sets GameState.shareDestination to 2 before calling updateLayout, so the ShareActivity rebuilds
 * its layout for the stored activity with the new destination already set.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class TwitterShareClickListener implements View.OnClickListener {
    final ShareActivity shareActivity;
    final Activity activity;

    TwitterShareClickListener(ShareActivity shareActivity, Activity activity) {
        this.shareActivity = shareActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        GameState.shareDestination = 2;
        this.shareActivity.updateLayout(this.activity);
    }
}
