package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * "Rate" on the rate prompt (51): does what "No thanks" does (ResetScoreListener), then opens
 * the store page.
 */
final class NewGameListener implements View.OnClickListener {
    final Activity activity;

    NewGameListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ResetScoreListener(activity).onClick(view);
        StoreLinks.openRatePage(activity);
    }
}
