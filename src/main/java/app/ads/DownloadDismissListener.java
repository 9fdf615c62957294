/*
 * When a download interstitial is dismissed, clears the loader's ad and starts loading a
 * replacement. A failed show does nothing and leaves the ad in place.
 */
package app.ads;

import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DownloadDismissListener extends FullScreenContentCallback {
    public final DownloadInterstitialLoader loader;
    public final Context context;

    public DownloadDismissListener(DownloadInterstitialLoader loader,
                                   Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first so the loader holds no already-shown ad while the next load is in flight.
        loader.interstitialAd = null;
        loader.loadInterstitial(context);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
