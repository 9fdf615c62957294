package app.ads;

import android.content.Context;
import android.util.Log;

import com.fast.all.video.downloader.app.R;

/**
 * Singleton that keeps one ad ready: each dismissal clears it and starts a fresh load, so callers
 * only read interstitialAd.
 */
public final class DownloadInterstitialLoader {

    public static final SingletonAccessor companion = new SingletonAccessor(null);
    public static volatile DownloadInterstitialLoader instance;
    // failed loads so far; retries stop once this reaches the limit
    public static int loadCount;
    public e.h.b.c.a.z.a interstitialAd;

    public final void loadInterstitial(
            Context context
    ) {
        g.s.b.g_2.e(context, "context");

        Log.e("MAINACTIVITY", "loadInterstitialAd: Call for Intersrataial");
        String string = context.getString(R.string.download_click_interstatial);
        e.h.b.c.a.f_2.a requestBuilder = new e.h.b.c.a.f_2.a();
        e.h.b.c.a.z.a.a(context, string, new e.h.b.c.a.f_2(requestBuilder), new e.h.b.c.a.z.b_2() {
            @Override
            public void a(e.h.b.c.a.m_2 ad) {
                g.s.b.g_2.e(ad, "ad");
                // Failures 1 and 2 retry and failure 3 stops. Nothing here resets loadCount, so
                // reloads after dismissal draw on the same three failures.
                if (++DownloadInterstitialLoader.loadCount < 3) {
                    loadInterstitial(context);
                }
                Log.e("MAINACTIVITY", "spalsh interstatial onAdFailedToLoad: -> + " + ad.b + ", error code -> " + ad.c());
            }

            @Override
            public void b(Object obj) {
                e.h.b.c.a.z.a ad = (e.h.b.c.a.z.a) obj;
                g.s.b.g_2.e(ad, "ad");
                // There is no load callback. interstitialAd stays null until a load succeeds, and
                // again between dismissal and the next success.
                interstitialAd = ad;
                ad.b(new DownloadDismissListener(DownloadInterstitialLoader.this, context));
                Log.e("MAINACTIVITY", "Splash interstatial AdLoaded____");
            }
        });

    }

    public static final class SingletonAccessor {
        public SingletonAccessor(g.s.b.e_2 marker) {
        }

        public final DownloadInterstitialLoader getInstance() {
            // Double-checked locking: the volatile field makes this lock-free first read see a
            // completed instance.
            DownloadInterstitialLoader instance = DownloadInterstitialLoader.instance;
            if (instance == null) {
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
