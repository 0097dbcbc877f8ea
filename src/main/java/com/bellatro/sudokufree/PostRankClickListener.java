/*
 * Click handler that sets GameState.adsPurchased, asks RankManager.syncScores to upload with an
 * UploadSuccessCallback built on this listener, and hides the clicked button. The frames, label
 * and score view are not used here; they are held for the callback, which receives this listener.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class PostRankClickListener implements View.OnClickListener {
    final Activity activity;
    final FrameLayout upFrame;
    final FrameLayout downFrame;
    final TextView rankTypeView;
    final HighScoreView scoreView;

    PostRankClickListener(Activity activity, FrameLayout upFrame, FrameLayout downFrame, TextView rankTypeView, HighScoreView scoreView) {
        this.activity = activity;
        this.upFrame = upFrame;
        this.downFrame = downFrame;
        this.rankTypeView = rankTypeView;
        this.scoreView = scoreView;
    }

    @Override
    public void onClick(View v) {
        // The flag is set before syncScores runs.
        GameState.adsPurchased = true;
        RankManager.syncScores(this.activity, new UploadSuccessCallback(this));
        // Hiding the button right after the sync is started means a second tap cannot start
        // another sync.
        v.setVisibility(View.GONE);
    }
}
