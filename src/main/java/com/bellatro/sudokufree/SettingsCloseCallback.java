/*
 * Task whose run saves the settings through SettingsView.saveSettings for the stored activity; it
 * hides no view itself.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class SettingsCloseCallback implements Task {

    final Activity activity;

    SettingsCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingsView.saveSettings(activity);
    }

}
