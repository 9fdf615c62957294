package app.ads;

import android.content.Context;
import android.util.Log;

import com.fast.all.video.downloader.app.R;

/**
 * Nothing here creates instance. loadCount is static, so every SplashInterstitialLoader shares one
 * three-attempt limit.
 */
public final class SplashInterstitialLoader {

    public static final Companion companion = new Companion(null);
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
    public static volatile SplashInterstitialLoader instance;
    public e.h.b.c.a.z.a interstitialAd;

    public final void loadInterstitial(
            Context context,
            final g.s.a.l_2<? super e.h.b.c.a.z.a, g.m_2> callBack,
            final g.s.a.l_2<? super Boolean, g.m_2> Dismissed
    ) {
        g.s.b.g_2.e(context, "context");
        g.s.b.g_2.e(callBack, "callBack");
        g.s.b.g_2.e(Dismissed, "Dismissed");

        Log.e("MAINACTIVITY", "loadInterstitialAd: Call for Intersrataial");
        String string = context.getString(R.string.setting_backpress_interstatial);
        e.h.b.c.a.f_2.a requestBuilder = new e.h.b.c.a.f_2.a();
        e.h.b.c.a.z.a.a(context, string, new e.h.b.c.a.f_2(requestBuilder), new e.h.b.c.a.z.b_2() {
            @Override
            public void a(e.h.b.c.a.m_2 ad) {
                g.s.b.g_2.e(ad, "ad");

                // Failures one and two each start another load and the third stops, so there are
                // at most three attempts. This class never resets the counter.
                if (++SplashInterstitialLoader.loadCount < 3) {
                    // The retry reuses the same callbacks. callBack never hears of a failure and
                    // runs only for a loaded ad.
                    loadInterstitial(context, callBack, Dismissed);
                }
                Log.e("MAINACTIVITY", "spalsh interstatial onAdFailedToLoad: -> + " + ad.b + ", error code -> " + ad.c());
            }

            @Override
            public void b(Object obj) {
                e.h.b.c.a.z.a ad = (e.h.b.c.a.z.a) obj;
                g.s.b.g_2.e(ad, "ad");

                // The field is set before callBack runs, and the dismiss listener is handed over
                // afterward.
                interstitialAd = ad;
                g.s.b.g_2.c(ad);
                callBack.a(ad);
                e.h.b.c.a.z.a interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.b(new SplashDismissListener(SplashInterstitialLoader.this, Dismissed));
                }
                Log.e("MAINACTIVITY", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class Companion {

        public Companion(g.s.b.e_2 marker) {
        }
    }
}
