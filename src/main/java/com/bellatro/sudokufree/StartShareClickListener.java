/*
 * Each click hands the stored activity to Main.startShareActivity; the clicked view is ignored and
 * no modal check is made.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Starts the share activity when clicked.
 */
final class StartShareClickListener implements View.OnClickListener {

    final Activity activity;

    StartShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Main.startShareActivity(activity);
    }

}
