package com.bellatro.sudokufree;

import android.app.Activity;

final class OpenUiCallback implements Task {
    final Activity activity;

    @Override
    public void run() {
        FirstTimeView.removeFirstTimeView(activity);
    }

    OpenUiCallback(Activity activity) {
        this.activity = activity;
    }
}
