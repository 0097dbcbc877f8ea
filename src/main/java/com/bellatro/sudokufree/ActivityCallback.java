package com.bellatro.sudokufree;

import android.app.Activity;

final class ActivityCallback implements Task {
    final Activity activity;

    @Override
    public void run() {
        LoadScoreDialog.removeLoadScore(activity);
    }

    ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
