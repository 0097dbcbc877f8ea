// Stand-in for the ad SDK's AdRequest.Builder (obfuscated name "e"): b(id) adds a test device,
// a() builds the request. The stand-in's request is the builder itself with its test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an ad request for the banner stand-in.
 */
public final class e {
    final List<String> testDevices = new ArrayList<>();

    /**
     * Adds a test device id.
     */
    public e b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /**
     * Builds the request.
     */
    public e a() {
        return this;
    }
}
