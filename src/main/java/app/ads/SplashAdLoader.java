package app.ads;

import android.content.Context;
import android.util.Log;

import com.fast.all.video.downloader.app.R;

/**
 * Nothing here creates instance. loadCount is static, so the three-attempt limit is shared by
 * every SplashAdLoader.
 */
public final class SplashAdLoader {

    public static final Companion companion = new Companion(null);
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
    public static volatile SplashAdLoader instance;
    public e.h.b.c.a.z.a interstitialAd;

    public final void loadInterstitial(
            Context context,
            final g.s.a.a<g.m_2> onDismissed,
            final g.s.a.a<g.m_2> onFailedtoLoad,
            final g.s.a.l_2<? super e.h.b.c.a.z.a, g.m_2> onAdLoaded
    ) {
        g.s.b.g_2.e(context, "context");
        g.s.b.g_2.e(onDismissed, "onDismissed");
        g.s.b.g_2.e(onFailedtoLoad, "onFailedtoLoad");
        g.s.b.g_2.e(onAdLoaded, "onAdLoaded");

        Log.e("SPlashInetrs", "loadInterstitialAd: Splash Ineterstatial call go-->");
        String string = context.getString(R.string.splash_interstatial);
        e.h.b.c.a.f_2.a requestBuilder = new e.h.b.c.a.f_2.a();
        e.h.b.c.a.z.a.a(context, string, new e.h.b.c.a.f_2(requestBuilder), new e.h.b.c.a.z.b_2() {
            @Override
            public void a(e.h.b.c.a.m_2 ad) {
                g.s.b.g_2.e(ad, "ad");
                // Each failure retries while under three and also runs onFailedtoLoad. A caller
                // can see up to two failures and still get onAdLoaded.
                if (++SplashAdLoader.loadCount < 3) {
                    loadInterstitial(context, onDismissed, onFailedtoLoad, onAdLoaded);
                }

                Log.e("InterstatialAds", "spalsh interstatial onAdFailedToLoad: -> + " + ad.b + ", error code -> " + ad.c());

                onFailedtoLoad.d();
            }

            @Override
            public void b(Object obj) {
                e.h.b.c.a.z.a ad = (e.h.b.c.a.z.a) obj;
                g.s.b.g_2.e(ad, "ad");
                // The field is set before onAdLoaded runs, and the dismiss listener is handed over
                // afterward.
                interstitialAd = ad;

                g.s.b.g_2.c(ad);
                onAdLoaded.a(ad);
                e.h.b.c.a.z.a interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.b(new SplashAdDismissListener(SplashAdLoader.this, onDismissed));
                }
                Log.e("InterstatialAds", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class Companion {

        public Companion(g.s.b.e_2 marker) {
        }
    }
}
