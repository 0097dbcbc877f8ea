/*
 * Handles a tap on the second share choice by storing 2 as the share type and refreshing the share
 * layout.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class ShareChoiceTwoListener implements View.OnClickListener {

    final ShareActivity shareActivity;
    final Activity activity;

    ShareChoiceTwoListener(ShareActivity shareActivity, Activity activity) {
        this.shareActivity = shareActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before updateLayout, so it sees 2.
        GameState.shareType = 2;
        // The refresh goes through the ShareActivity given at construction.
        shareActivity.updateLayout(activity);
    }

}
