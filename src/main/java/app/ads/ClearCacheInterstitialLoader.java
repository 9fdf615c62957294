/*
 * Lazily created singleton that loads the clear-cache interstitial, using a unit id from a string
 * resource, and retries failed loads until three failures have been counted. On success it stores
 * the ad, passes it to callBack and attaches a ClearCacheDismissListener, which reloads with the
 * same callbacks after each dismissal. loadCount is static and this class only increments it. The
 * three-try budget is therefore shared across all loads instead of starting over for each one.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.fast.all.video.downloader.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheInterstitialLoader {

    /**
     * Static entry point, so callers reach the single instance through companion.getInstance().
     */
    public static final SingletonAccessor companion = new SingletonAccessor(null);
    /**
     * Marked volatile so a thread that reads a non-null reference also sees the fully constructed
     * object. The double-checked lock in getInstance depends on this.
     */
    public static volatile ClearCacheInterstitialLoader instance;
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
    /**
     * The ad ready to show. It is null before the first successful load and after a dismissal.
     * onAdLoaded sets it and ClearCacheDismissListener clears it.
     */
    public InterstitialAd interstitialAd;

    public final void loadInterstitial(
            Context context,
            final Function1<? super InterstitialAd, Unit> callBack,
            final Function1<? super Boolean, Unit> Dismissed
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Intrinsics.checkNotNullParameter(Dismissed, "Dismissed");

        Log.e("MAINACTIVITY", "loadInterstitialAd: Call for Intersrataial");
        String string = context.getString(R.string.clear_cache_interstatial);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, string, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Pre-increment: failures 1 and 2 give counts 1 and 2 and retry, and failure 3
                // gives 3 and stops. The count survives a success, so once three failures have
                // occurred in total, later failures do not retry.
                if (++ClearCacheInterstitialLoader.loadCount < 3) {
                    // Calls the outer method with the original callbacks, so a later success still
                    // reaches the same callBack and Dismissed.
                    loadInterstitial(context, callBack, Dismissed);
                }

                Log.e("MAINACTIVITY", "spalsh interstatial onAdFailedToLoad: -> + " + ad.getMessage() + ", error code -> " + ad.getCode());
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");

                // Stored before callBack runs so the callback can read the ad through the loader.
                interstitialAd = ad;
                callBack.invoke(ad);
                // Re-reads the field because callBack may have cleared it. In that case no dismiss
                // listener is attached.
                InterstitialAd interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.setFullScreenContentCallback(new ClearCacheDismissListener(ClearCacheInterstitialLoader.this, context,
                            callBack, Dismissed));
                }
                Log.e("MAINACTIVITY", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class SingletonAccessor {
        public SingletonAccessor(DefaultConstructorMarker marker) {
        }

        public final ClearCacheInterstitialLoader getInstance() {
            ClearCacheInterstitialLoader instance = ClearCacheInterstitialLoader.instance;
            if (instance == null) {
                // Second check under the lock, so two threads that both pass the first check still
                // create only one instance.
                synchronized (this) {
                    instance = ClearCacheInterstitialLoader.instance;
                    if (instance == null) {
                        instance = new ClearCacheInterstitialLoader();
                        ClearCacheInterstitialLoader.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
