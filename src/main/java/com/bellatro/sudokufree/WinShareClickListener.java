package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class WinShareClickListener implements View.OnClickListener {

    final Activity activity;

    WinShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While consent is still to be given, this stores pending action 3 and opens the consent
        // screen (47) instead of starting the share activity.
        if (GameState.ugcConsentPending) {
            UgcConsentView.pendingAction = 3;
            NavigationHelper.open(activity, 47);
        } else {
            Main.startShareActivity(activity);
        }
    }

}
