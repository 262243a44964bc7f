package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request (not served here): a request with no targeting, and the
 * SDK's error code for an ad network that has no ad to give.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
