/*
 * Click listener that holds an activity and passes it to NavigationHelper.open when its view is
 * clicked.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class ThemeButtonListener implements View.OnClickListener {
   final Activity activity;

   ThemeButtonListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Opens the theme picker, screen 44.
      NavigationHelper.open(this.activity, 44);
   }
}
