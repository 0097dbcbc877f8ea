/*
 * Sends the user to the store rating page through StoreLinks.openRatePage on each click, with no
 * modal check or state change.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

    final Activity activity;

    RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StoreLinks.openRatePage(activity);
    }

}
