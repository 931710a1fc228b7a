/*
 * Stand-in for the ads SDK's AdListener (that SDK is not served by the registry): the callbacks
 * the app overrides. No ad is ever served, so nothing calls them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
