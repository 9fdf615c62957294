/*
 * Loads the splash interstitial with a unit id from a string resource, retrying until three
 * failures have been counted in the static loadCount. A success stores the ad, passes it to
 * onAdLoaded and attaches a SplashAdDismissListener that carries onDismissed. Every failure,
 * whether retried or not, also calls onFailedtoLoad. One call can therefore deliver onFailedtoLoad
 * and then, after a retry, onAdLoaded.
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashAdLoader {

    public static final Companion companion = new Companion(null);
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
    public static volatile SplashAdLoader instance;
    /**
     * Null until a load succeeds, and null again after the dismiss listener clears it.
     */
    public InterstitialAd interstitialAd;

    public final void loadInterstitial(
            Context context,
            final Function0<Unit> onDismissed,
            final Function0<Unit> onFailedtoLoad,
            final Function1<? super InterstitialAd, Unit> onAdLoaded
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDismissed, "onDismissed");
        Intrinsics.checkNotNullParameter(onFailedtoLoad, "onFailedtoLoad");
        Intrinsics.checkNotNullParameter(onAdLoaded, "onAdLoaded");

        Log.e("SPlashInetrs", "loadInterstitialAd: Splash Ineterstatial call go-->");
        String string = context.getString(R.string.splash_interstatial);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        InterstitialAd.load(context, string, requestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                // Pre-increment: loadCount goes 1, 2, 3 over three failures, where the first two
                // retry and the third stops. This class never resets it, so once it reaches 3,
                // later calls get a single try.
                if (++SplashAdLoader.loadCount < 3) {
                    // The retry passes the same callbacks, so every attempt reports to the same
                    // caller.
                    loadInterstitial(context, onDismissed, onFailedtoLoad, onAdLoaded);
                }

                Log.e("InterstatialAds", "spalsh interstatial onAdFailedToLoad: -> + " + ad.getMessage() + ", error code -> " + ad.getCode());

                // Called after any retry has been requested, so onFailedtoLoad runs even while
                // another attempt is pending.
                onFailedtoLoad.invoke();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Intrinsics.checkNotNullParameter(ad, "ad");
                interstitialAd = ad;

                // The ad is stored before onAdLoaded runs, so the callback can read it from the
                // loader.
                onAdLoaded.invoke(ad);
                // Re-reads the field because onAdLoaded may have cleared it. In that case no
                // dismiss listener is attached.
                InterstitialAd interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.setFullScreenContentCallback(new SplashAdDismissListener(SplashAdLoader.this, onDismissed));
                }
                Log.e("InterstatialAds", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
