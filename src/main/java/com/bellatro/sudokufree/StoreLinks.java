/*
 * Builds store links for rating the app, finding other apps and sharing. Each link takes its
 * Google Play form unless loadVersionInfo has found a version name ending in ".1", in which case
 * the Amazon form is used. loadVersionInfo must run before the links are built, because until then
 * versionType keeps its default and every link takes the Play form.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

final class StoreLinks {
	static String versionName = "";
	private static int versionType = 1;

	static void loadVersionInfo(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			// Version names ending in ".1" mark the Amazon build
			if (versionName == null)
				versionType = 1;
			else if (versionName.endsWith(".1"))
				versionType = 2;
			else
				versionType = 1;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	static void openRatePage(Activity activity) {
		try {
			Intent intent = buildRateIntent();
			activity.startActivity(intent);
		} catch (Exception exception) {
			Log.i("GEM", "Unable to start activity to rate");
		}
	}

	private static Intent buildRateIntent() {
		return buildStoreIntent("com.bellatro.sudokufree");
	}

	private static Intent buildOtherAppsIntent() {
		Intent intent;
		if (versionType != 2)
			intent = new Intent("android.intent.action.VIEW",
					Uri.parse("market://search?q=pub:%22Example%20Studio%22"));
		else
			intent = new Intent("android.intent.action.VIEW",
					Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.bellatro.klondikefree&showAll=1"));
		return intent;
	}

	/**
	 * Returns a web address instead of a market: link, so the result can be handed to places
	 * outside the store app.
	 */
	static String getStoreUrl() {
		String storeUrl;
		if (versionType != 2)
			storeUrl = "https://play.google.com/store/apps/details?id=com.bellatro.sudokufree";
		else
			storeUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.bellatro.sudokufree";
		return storeUrl;
	}

	private static Intent buildStoreIntent(String packageId) {
		Intent intent;
		if (versionType != 2)
			intent = new Intent("android.intent.action.VIEW",
					Uri.parse("market://details?id=" + packageId));
		else
			intent = new Intent(
					"android.intent.action.VIEW",
					Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageId));
		return intent;
	}

	static void openOtherApps(Activity activity) {
		try {
			Intent intent = buildOtherAppsIntent();
			activity.startActivity(intent);
		} catch (Exception exception) {
			Log.i("GEM", "Unable to start activity to find other apps");
		}
	}
}
