// Stand-in for the ad network's AdListener (the real ads SDK is not served here): the callbacks
// that the app overrides, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
