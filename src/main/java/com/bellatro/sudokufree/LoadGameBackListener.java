package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * Back button of the load game screen: closes it (49).
 */
final class LoadGameBackListener implements View.OnClickListener {
    final Activity activity;

    LoadGameBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.popTo(activity, 49);
    }
}
