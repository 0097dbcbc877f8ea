package com.bellatro.sudokufree;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Weak references let the activities be collected. Getters return null before any set call, and
 * get() returns null once an activity is gone.
 */
final class ActivityRef {
   private static WeakReference currentActivity = null;
   private static WeakReference secondaryActivity = null;

   static void setCurrentActivity(Activity activity) {
      currentActivity = new WeakReference<>(activity);
   }

   static void setSecondaryActivity(Activity activity) {
      secondaryActivity = new WeakReference<>(activity);
   }

   static WeakReference getCurrentActivity() {
      return currentActivity;
   }

   static WeakReference getSecondaryActivity() {
      return secondaryActivity;
   }
}
