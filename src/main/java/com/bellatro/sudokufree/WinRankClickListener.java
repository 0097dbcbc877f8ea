/*
 * Opens view 9 through NavigationHelper on every click, using the activity given at construction.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class WinRankClickListener implements View.OnClickListener {

    final Activity activity;

    WinRankClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click opens the rank view (9).
        NavigationHelper.open(activity, 9);
    }

}
