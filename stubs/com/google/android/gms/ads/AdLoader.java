// Stand-in for Google Mobile Ads (play-services-ads): AdLoader for native ads. No ad ever fills:
// each load answers the AdListener with a failed load (no fill), posted on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                            "com.google.android.gms.ads"));
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped here, so no NativeAd reaches it, while the library hands each
         * loaded native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * Options are ignored here, while the library applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
