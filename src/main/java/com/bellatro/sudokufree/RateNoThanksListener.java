package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * "No thanks" on the rate prompt (51): asks no more, closes the prompt and goes on to the new
 * game screen (41).
 */
final class RateNoThanksListener implements View.OnClickListener {
    final Activity activity;

    RateNoThanksListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameState.requestRate = false;
        NavigationHelper.popTo(activity, 51);
        NavigationHelper.open(activity, 41);
    }
}
