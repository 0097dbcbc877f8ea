// Stand-in for the ad SDK's AdRequest and its Builder: addTestDevice(id) adds a test device,
// build() makes the request, which holds the test devices.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request for the banner stand-in.
 */
public final class AdRequest {
    final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /**
     * Builds an ad request.
     */
    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        /**
         * Adds a test device id.
         */
        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /**
         * Builds the request.
         */
        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
