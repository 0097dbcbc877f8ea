package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * "Rate" on the rate prompt (51): does what "No thanks" does (RateNoThanksListener), then opens
 * the store page.
 */
final class RateClickListener implements View.OnClickListener {
    final Activity activity;

    RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new RateNoThanksListener(activity).onClick(view);
        StoreLinks.openRatePage(activity);
    }
}
