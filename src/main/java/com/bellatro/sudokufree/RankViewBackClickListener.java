/*
 * Back button of the rank view: each click passes 9 to NavigationHelper.popTo for the activity
 * given at construction.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class RankViewBackClickListener implements View.OnClickListener {
    final Activity activity;

    RankViewBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the rank view (9).
        NavigationHelper.popTo(this.activity, 9);
    }
}
