package app.ads;

import android.content.Context;
import android.util.Log;

import com.fast.all.video.downloader.app.R;

/**
 * Singleton whose dismiss listener reloads with the same two callbacks, so callBack runs again for
 * every later ad, not only the first.
 */
public final class ClearCacheInterstitialLoader {

    public static final SingletonAccessor companion = new SingletonAccessor(null);
    public static volatile ClearCacheInterstitialLoader instance;
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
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
        String string = context.getString(R.string.clear_cache_interstatial);
        e.h.b.c.a.f_2.a requestBuilder = new e.h.b.c.a.f_2.a();
        e.h.b.c.a.z.a.a(context, string, new e.h.b.c.a.f_2(requestBuilder), new e.h.b.c.a.z.b_2() {
            @Override
            public void a(e.h.b.c.a.m_2 ad) {
                g.s.b.g_2.e(ad, "ad");
                // Failures 1 and 2 retry and the third stops. The static counter also covers
                // reloads after dismissal and is never reset in this class.
                if (++ClearCacheInterstitialLoader.loadCount < 3) {
                    // The retry passes the same callbacks, so neither callBack nor Dismissed hears
                    // of a failed attempt.
                    loadInterstitial(context, callBack, Dismissed);
                }

                Log.e("MAINACTIVITY", "spalsh interstatial onAdFailedToLoad: -> + " + ad.b + ", error code -> " + ad.c());
            }

            @Override
            public void b(Object obj) {
                e.h.b.c.a.z.a ad = (e.h.b.c.a.z.a) obj;
                g.s.b.g_2.e(ad, "ad");

                interstitialAd = ad;
                g.s.b.g_2.c(ad);
                // interstitialAd is set before callBack runs, so the callback may read either. The
                // dismiss listener is attached afterward.
                callBack.a(ad);
                e.h.b.c.a.z.a interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.b(new ClearCacheDismissListener(ClearCacheInterstitialLoader.this, context,
                            callBack, Dismissed));
                }
                Log.e("MAINACTIVITY", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class SingletonAccessor {
        public SingletonAccessor(g.s.b.e_2 marker) {
        }

        public final ClearCacheInterstitialLoader getInstance() {
            // Double-checked locking: volatile makes the lock-free first read safe to publish
            // through.
            ClearCacheInterstitialLoader instance = ClearCacheInterstitialLoader.instance;
            if (instance == null) {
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
