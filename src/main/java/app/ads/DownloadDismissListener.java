package app.ads;

import android.content.Context;

/**
 * Clears the stored ad before reloading, so interstitialAd never still holds the ad just
 * dismissed.
 */
public final class DownloadDismissListener extends e.h.b.c.a.l_2 {
    public final DownloadInterstitialLoader loader;
    public final Context context;

    public DownloadDismissListener(DownloadInterstitialLoader loader,
                                   Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void a() {
        loader.interstitialAd = null;
        loader.loadInterstitial(context);
    }

    @Override
    public void b(e.h.b.c.a.a adError) {
    }
}
