/*
 * Task whose run passes the activity captured at construction to ViewOptionsPanel.removePanel,
 * holding no other state.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class ViewOptionsCloseCallback implements Task {

    final Activity activity;

    ViewOptionsCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewOptionsPanel.removePanel(activity);
    }
    
}
