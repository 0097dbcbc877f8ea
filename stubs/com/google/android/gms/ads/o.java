// Stand-in for the ad SDK's MobileAds (obfuscated name "o"): initialize(context, appId).
// Nothing is fetched, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Start-up entry point of the ad SDK stand-in.
 */
public class o {
    /**
     * Starts the stand-in SDK; the app id is taken and not used.
     */
    public static void a(Context context, String appId) {
    }
}
