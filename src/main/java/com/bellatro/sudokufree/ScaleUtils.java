package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ScaleUtils {
	private static float pixelsPer400Dp;
	
	/**
	 * Scales a size given in dp to pixels, truncating. At display density 2.0, pixelsPer400Dp
	 * holds 800, so scale(10) = 10 * 800 / 400 = 20.
	 */
	static int scale(int dp) {
		return (int)(dp * ScaleUtils.pixelsPer400Dp / 400f);
	}
	
	/**
	 * Stores the pixel size of 400dp, truncated to int; scale() divides it by 400 again to recover
	 * the density.
	 */
	private static void updateDensity(Activity activity) {
		ScaleUtils.pixelsPer400Dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 
				400,
				activity.getResources().getDisplayMetrics());
	}
	
	/**
	 * Does nothing for a null activity, so pixelsPer400Dp keeps its last value (0 before the first
	 * call).
	 */
	static void updateMetrics(Activity activity) {
		if (activity != null) {
			activity.getWindowManager().getDefaultDisplay().getSize(new Point());
			updateDensity(activity);
		}
	}
	
	/**
	 * Uses the current activity rather than the view's context; does nothing if that activity is
	 * gone or has no input manager.
	 */
	static void hideKeyboard(View v) {
		Activity activity = ActivityRef.getCurrentActivity().get();
		if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
            	imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
		}
    }
}
