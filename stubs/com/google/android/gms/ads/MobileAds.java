// Stand-in for the ad SDK's MobileAds: initialize(context, appId).
// Nothing is fetched, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Start-up entry point of the ad SDK stand-in.
 */
public class MobileAds {
    /**
     * Starts the stand-in SDK; the app id is taken and not used.
     */
    public static void initialize(Context context, String appId) {
    }
}
