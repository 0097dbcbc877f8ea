/*
 * Shows a toast only when a context is given and Main reports that the activity has started.
 */
package com.bellatro.sudokufree;

import android.content.Context;
import android.widget.Toast;

final class ToastHelper {

	static void showToast(Context context, String message, int duration) {
		if(context == null || !Main.activityStarted)
			return;

		Toast.makeText(context, message, duration).show();
	}
}
