/*
 * Forwards a tap on the digit 1 button to Main.onNumberPressed with the stored activity, but drops
 * the tap while a modal screen is showing.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

class Number1ClickListener implements View.OnClickListener {
   final Main parentMain;
   final Activity activityContext;

   Number1ClickListener(Main parent, Activity context) {
      parentMain = parent;
      activityContext = context;
   }

   @Override
   public void onClick(View view) {
      if (!NavigationHelper.hasModal()) {
         parentMain.onNumberPressed(this.activityContext, 1);
      }
   }
}
