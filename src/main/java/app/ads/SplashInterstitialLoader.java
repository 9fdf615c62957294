/*
 * Loads an interstitial using the unit id in the setting_backpress_interstatial string resource,
 * retrying until three failures have been counted in the static loadCount. A success stores the
 * ad, passes it to callBack and attaches a SplashDismissListener, which clears the ad and reports
 * true to Dismissed when the ad is closed. Failures are only logged, so callBack is never called
 * if every attempt fails.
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

public final class SplashInterstitialLoader {

    public static final Companion companion = new Companion(null);
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
    public static volatile SplashInterstitialLoader instance;
    /**
     * Null until a load succeeds, and null again after SplashDismissListener clears it.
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
        String string = context.getString(R.string.setting_backpress_interstatial);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, string, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");

                // loadCount goes 1, 2, 3 over three failures; the first two retry with the same
                // callbacks and the third stops. Nothing here resets it, so once it reaches 3,
                // later calls get a single try.
                if (++SplashInterstitialLoader.loadCount < 3) {
                    loadInterstitial(context, callBack, Dismissed);
                }
                Log.e("MAINACTIVITY", "spalsh interstatial onAdFailedToLoad: -> + " + ad.getMessage() + ", error code -> " + ad.getCode());
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");

                // The ad is stored before callBack runs, so the callback can read it from the
                // loader.
                interstitialAd = ad;
                callBack.invoke(ad);
                // Re-reads the field because callBack may have cleared it. In that case no dismiss
                // listener is attached.
                InterstitialAd interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.setFullScreenContentCallback(new SplashDismissListener(SplashInterstitialLoader.this, Dismissed));
                }
                Log.e("MAINACTIVITY", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
