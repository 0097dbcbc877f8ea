package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class LevelClickListener implements View.OnClickListener {
    final Activity activity;

    LevelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click calls popTo with the fixed argument 9.
        NavigationHelper.popTo(this.activity, 9);
    }
}
