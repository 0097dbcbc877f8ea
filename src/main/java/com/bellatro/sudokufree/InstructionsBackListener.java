/*
 * Leaves the instructions screen when its Back button is tapped.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class InstructionsBackListener implements View.OnClickListener {

    final Activity activity;

    InstructionsBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 31 is the same value InstructionsMenu passes to push for this screen.
        NavigationHelper.popTo(activity, 31);
    }

}
