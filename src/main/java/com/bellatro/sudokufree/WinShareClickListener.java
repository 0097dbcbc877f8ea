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
        // Once the consent screen has been shown, this stores pending action 3 and pops entry 47
        // instead of starting the share activity.
        if (GameState.ugcConsentShown) {
            UgcConsentView.pendingAction = 3;
            NavigationHelper.pop(activity, 47);
        } else {
            Main.startShareActivity(activity);
        }
    }

}
