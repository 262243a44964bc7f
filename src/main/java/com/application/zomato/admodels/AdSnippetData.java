package com.application.zomato.admodels;

import com.google.android.gms.ads.NativeExpressAdView;

/**
 * A native ad row in the search results: its ad view, and whether the ad has loaded into it.
 */
public class AdSnippetData {
    private final NativeExpressAdView adView;
    private boolean adLoaded;

    public AdSnippetData(NativeExpressAdView adView) {
        this.adView = adView;
    }

    public NativeExpressAdView getAdView() {
        return adView;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }
}
