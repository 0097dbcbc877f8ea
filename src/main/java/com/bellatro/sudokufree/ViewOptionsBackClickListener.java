/*
 * Click handler that passes 45 to NavigationHelper.popTo for the stored activity; the constructor
 * only stores that activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class ViewOptionsBackClickListener implements View.OnClickListener {
    final Activity activity;

    @Override
    public void onClick(View view) {
        NavigationHelper.popTo(activity, 45);
    }

    ViewOptionsBackClickListener(Activity activity) {
        this.activity = activity;
    }
}
