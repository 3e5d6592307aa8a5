/*
 * Stand-in for the ads SDK's listener (com.google.android.gms.ads), which is not served here.
 * onAdLoaded() is called when an ad loads, onAdFailedToLoad when a load fails; both do nothing
 * here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
