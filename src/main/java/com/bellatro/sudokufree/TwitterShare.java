/*
 * Opens a tweet composer through a view intent that carries the URL-encoded message and link,
 * using the current activity.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

final class TwitterShare {

	static void shareToTwitter(String contextMessage, String url) {
		final String tweetURL = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
				StringHelper.urlEncode(contextMessage), StringHelper.urlEncode(url));
		final Uri tweetUri = Uri.parse(tweetURL);
		final Intent shareIntent = new Intent("android.intent.action.VIEW", tweetUri);
		final Activity activity = ActivityRef.getCurrentActivity().get();
		if(activity != null) {
			// Narrow down to official Twitter app, if available:
			for(ResolveInfo info: activity.getPackageManager().queryIntentActivities(shareIntent, 0)) {
				// Any resolver whose package starts with com.twitter pins the intent to that
				// package; with several matches the last one wins, and with none the system
				// chooses among all handlers.
				if(info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
					shareIntent.setPackage(info.activityInfo.packageName);
				}
			}
			// A failed start is only logged under the tag SU; with no current activity, nothing
			// happens at all.
			try {
				activity.startActivity(shareIntent);
			}
			catch(Exception x) {
				// Failed to perform activity;
				Log.i("SU", "Unable to start activity for twitter");
			}
		}
	}
}
