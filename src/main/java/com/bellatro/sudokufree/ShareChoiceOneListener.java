/*
 * Handles a tap on the first share choice by storing 1 as the share type and refreshing the share
 * layout.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class ShareChoiceOneListener implements View.OnClickListener {

    final ShareActivity shareActivity;
    final Activity activity;

    ShareChoiceOneListener(ShareActivity shareActivity, Activity activity) {
        this.shareActivity = shareActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before updateLayout, so it sees 1.
        GameState.shareType = 1;
        // The refresh goes through the ShareActivity given at construction.
        shareActivity.updateLayout(activity);
    }

}
