package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (not served here): told whether an ad view's load
 * filled it.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
