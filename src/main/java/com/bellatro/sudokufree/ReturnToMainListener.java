package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the settings screen: closes it (3), which saves the settings.
 */
final class ReturnToMainListener implements View.OnClickListener {
    final Activity activity;

    ReturnToMainListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.popTo(activity, 3);
    }
}
