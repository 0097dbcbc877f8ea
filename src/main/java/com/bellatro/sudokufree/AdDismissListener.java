package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdDismissListener implements View.OnClickListener {
    final Activity activity;
    final FrameLayout adFrame;
    final FrameLayout overlayFrame;
    final TextView closeLabel;
    final HighScoreView controller;

    AdDismissListener(Activity activity, FrameLayout adFrame, FrameLayout overlayFrame, TextView closeLabel, HighScoreView controller) {
        this.activity = activity;
        this.adFrame = adFrame;
        this.overlayFrame = overlayFrame;
        this.closeLabel = closeLabel;
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before syncScores runs.
        GameState.adsPurchased = true;
        RankManager.syncScores(this.activity, new UploadSuccessCallback(this));
        // A view set to GONE receives no further clicks, so this tap cannot launch twice.
        v.setVisibility(View.GONE);
    }
}
