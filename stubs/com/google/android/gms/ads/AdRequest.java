/*
 * Stand-in for the ads SDK's AdRequest (that SDK is not served by the registry): a request that
 * is built and handed to an ad view or interstitial, which serve nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * The device ID is ignored here, while the real builder records test devices.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
