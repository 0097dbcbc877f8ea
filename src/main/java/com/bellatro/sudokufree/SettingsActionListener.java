package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class SettingsActionListener implements View.OnClickListener {

    final Activity activity;

    SettingsActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click only opens the rating page through StoreLinks.
        StoreLinks.openRatePage(activity);
    }

}
