/*
 * Sends the digit 2 to Main.onNumberPressed for the stored activity on each click, unless
 * NavigationHelper reports a modal screen.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class Number2ClickListener implements View.OnClickListener {

    final Main main;
    final Activity activity;

    Number2ClickListener(Main main, Activity activity) {
        this.main = main;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NavigationHelper.hasModal()) {
            main.onNumberPressed(activity, 2);
        }
    }

}
