package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class MenuNavigateListener implements View.OnClickListener {

    final Activity activity;

    MenuNavigateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every click pops navigation entry 9.
        NavigationHelper.pop(activity, 9);
    }

}
