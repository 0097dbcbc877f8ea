package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

/**
 * "Rate" on the rate prompt (51): asks no more, closes the prompt, goes on to the new game
 * screen (41) and opens the store page.
 */
final class NewGameListener implements View.OnClickListener {
    final Activity activity;

    NewGameListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameState.requestRate = false;
        NavigationHelper.popTo(activity, 51);
        NavigationHelper.pop(activity, 41);
        StoreLinks.openRatePage(activity);
    }
}
