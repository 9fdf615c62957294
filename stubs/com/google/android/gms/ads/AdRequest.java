// Stand-in for Google Mobile Ads (play-services-ads): AdRequest and its Builder. A request carries
// nothing here, as no ad service is asked.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
