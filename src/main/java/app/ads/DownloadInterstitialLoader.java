/*
 * Lazily created singleton that keeps one download-click interstitial loaded. Each call requests
 * an ad with a unit id from a string resource and retries after failures, up to three in a row. A
 * successful load stores the ad, resets the failure count and attaches a DownloadDismissListener,
 * which clears the ad and calls loadInterstitial again once the ad is dismissed. No callbacks are
 * taken; the loaded ad is exposed through the public interstitialAd field.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.fast.all.video.downloader.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadInterstitialLoader {

    /**
     * Static entry point, so callers reach the single instance through companion.getInstance().
     */
    public static final SingletonAccessor companion = new SingletonAccessor(null);
    /**
     * Marked volatile so the double-checked lock in getInstance never hands out a partly
     * constructed loader.
     */
    public static volatile DownloadInterstitialLoader instance;
    // failed loads in a row; retries stop once this reaches the limit, a loaded ad resets it
    public static int loadCount;
    /**
     * Null until a load succeeds, and null again after a dismissal.
     */
    public InterstitialAd interstitialAd;

    public final void loadInterstitial(
            Context context
    ) {
        Intrinsics.checkNotNullParameter(context, "context");

        Log.e("MAINACTIVITY", "loadInterstitialAd: Call for Intersrataial");
        String string = context.getString(R.string.download_click_interstatial);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, string, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Failures 1 and 2 retry and failure 3 stops. A loaded ad resets loadCount, so
                // each reload after dismissal gets its own three tries.
                if (++DownloadInterstitialLoader.loadCount < 3) {
                    // The retry reuses the same context, which also becomes the context given to
                    // the dismiss listener on success.
                    loadInterstitial(context);
                }
                Log.e("MAINACTIVITY", "spalsh interstatial onAdFailedToLoad: -> + " + ad.getMessage() + ", error code -> " + ad.getCode());
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                interstitialAd = ad;
                DownloadInterstitialLoader.loadCount = 0;
                // The listener gets this loader and context, so its reload after dismissal goes
                // through this same method and failure counter.
                ad.setFullScreenContentCallback(new DownloadDismissListener(DownloadInterstitialLoader.this, context));
                Log.e("MAINACTIVITY", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class SingletonAccessor {
        public SingletonAccessor(DefaultConstructorMarker marker) {
        }

        public final DownloadInterstitialLoader getInstance() {
            DownloadInterstitialLoader instance = DownloadInterstitialLoader.instance;
            if (instance == null) {
                // Second check under the lock, so racing threads create only one instance.
                synchronized (this) {
                    instance = DownloadInterstitialLoader.instance;
                    if (instance == null) {
                        instance = new DownloadInterstitialLoader();
                        DownloadInterstitialLoader.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
