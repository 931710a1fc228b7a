/*
 * Stand-in for the ads SDK's InterstitialAd (that SDK is not served by the registry): loading
 * never succeeds, so isLoaded is always false and the app takes its no-ad path.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * The real show displays a loaded ad; here it does nothing.
     */
    public void show() {
    }
}
