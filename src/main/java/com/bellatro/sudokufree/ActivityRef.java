package com.bellatro.sudokufree;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Weak references let the activities be collected. get() returns null before any set call and
 * once an activity is gone.
 */
final class ActivityRef {
   private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
   private static WeakReference<Activity> secondaryActivity = new WeakReference<>(null);

   static void setCurrentActivity(Activity activity) {
      currentActivity = new WeakReference<>(activity);
   }

   static void setSecondaryActivity(Activity activity) {
      secondaryActivity = new WeakReference<>(activity);
   }

   static WeakReference<Activity> getCurrentActivity() {
      return currentActivity;
   }

   static WeakReference<Activity> getSecondaryActivity() {
      return secondaryActivity;
   }
}
