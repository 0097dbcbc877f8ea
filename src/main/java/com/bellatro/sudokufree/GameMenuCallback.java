package com.bellatro.sudokufree;

import android.app.Activity;

final class GameMenuCallback implements Task {

    final Activity activity;

    GameMenuCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Saving settings is this task's only effect.
        SettingsView.saveSettings(activity);
    }

}
