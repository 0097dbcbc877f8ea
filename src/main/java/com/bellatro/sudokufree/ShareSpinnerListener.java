/*
 * Reacts to spinner selections on the share screen. A new position is stored in
 * ShareActivity.rankIndex and the message field is refilled, while selecting the already stored
 * position does nothing.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

class ShareSpinnerListener implements AdapterView.OnItemSelectedListener {
   final ShareActivity shareActivity;
   final Activity activityContext;

   ShareSpinnerListener(ShareActivity shareActivity, Activity context) {
      this.shareActivity = shareActivity;
      this.activityContext = context;
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      if (ShareActivity.rankIndex != position) {
         ShareActivity.rankIndex = position;
         ShareActivity.fillMessageField(this.activityContext);
      }
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }
}
