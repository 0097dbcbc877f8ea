package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Listener for UGC Consent "accept" button
 */
final class AcceptConsentListener implements View.OnClickListener {

    /** host activity */
    final Activity activity;

    /**
     * construct the AcceptConsentListener object
     */
    AcceptConsentListener(final Activity activity) {
        this.activity = activity;
    }

    /**
     * behaviour for accept consent pop-up
     */
    @Override
    public void onClick(final View v) {

        // The flag is cleared before the consent page is popped.
        GameState.ugcConsentPending = false;

        // hide the UGC consent page
        NavigationHelper.popTo(activity, 47);

        // perform pending action
        switch (UgcConsentView.pendingAction) {
            // 1 opens the rank view, 2 the leaderboard, 3 sharing. Any other value only closes the
            // page.
            case 1:
                RankManager.openRankView(activity);
                break;
            case 2:
                Leaderboard.showLeaderboard(activity);
                break;
            case 3:
                Main.startShareActivity(activity);
                break;
        }
    }
}
