package com.bellatro.sudokufree;

import android.app.Activity;

final class ActivityCallbackLauncher implements Task {

    final Activity activity;

    ActivityCallbackLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Removes the panel from the activity given at construction.
        ViewOptionsPanel.removePanel(activity);
    }
    
}
