/*
 * Full-screen callback for a clear-cache interstitial. On dismissal it empties the loader's held
 * ad, starts loading the next ad with the same two callbacks, and then reports true to
 * onDismissed. A failed show does nothing, so the ad stays in the loader.
 */
package app.ads;

import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearCacheDismissListener extends FullScreenContentCallback {
    public final ClearCacheInterstitialLoader loader;
    public final Context context;
    public final Function1<InterstitialAd, Unit> onAdLoaded;
    public final Function1<Boolean, Unit> onDismissed;

    public ClearCacheDismissListener(ClearCacheInterstitialLoader loader, Context context,
                                     Function1<? super InterstitialAd, Unit> onAdLoaded,
                                     Function1<? super Boolean, Unit> onDismissed) {
        this.loader = loader;
        this.context = context;
        // These casts narrow the wildcard types. They hold because this class only passes an
        // InterstitialAd or a Boolean to these functions.
        this.onAdLoaded = (Function1<InterstitialAd, Unit>) onAdLoaded;
        this.onDismissed = (Function1<Boolean, Unit>) onDismissed;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.interstitialAd = null;
        // The reload starts before onDismissed runs, so the next ad has already been requested
        // when the caller continues.
        loader.loadInterstitial(context, onAdLoaded, onDismissed);
        onDismissed.invoke(true);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

}
