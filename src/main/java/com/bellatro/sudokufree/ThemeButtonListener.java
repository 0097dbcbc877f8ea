package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

final class ThemeButtonListener implements View.OnClickListener {
   final Activity activityContext;

   ThemeButtonListener(Activity context) {
      this.activityContext = context;
   }

   @Override
   public void onClick(View view) {
      // Pops the view pushed with id 44, the theme picker.
      NavigationHelper.pop(this.activityContext, 44);
   }
}
