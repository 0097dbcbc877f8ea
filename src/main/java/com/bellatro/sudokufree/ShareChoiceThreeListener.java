/*
 * Handles a tap on the third share choice by storing 3 as the share type and refreshing the share
 * layout.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class ShareChoiceThreeListener implements View.OnClickListener {

    final ShareActivity shareActivity;
    final Activity activity;

    ShareChoiceThreeListener(ShareActivity shareActivity, Activity activity) {
        this.shareActivity = shareActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before updateLayout, so it sees 3.
        GameState.shareType = 3;
        // The refresh goes through the ShareActivity given at construction.
        shareActivity.updateLayout(activity);
    }

}
