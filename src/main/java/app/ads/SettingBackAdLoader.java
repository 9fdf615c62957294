package app.ads;

import android.content.Context;
import android.util.Log;

/**
 * Lazily created singleton reached through companion.getInstance(). It holds the last loaded ad
 * until its dismiss listener clears it.
 */
public final class SettingBackAdLoader {

    public static final SingletonAccessor companion = new SingletonAccessor(null);
    public static volatile SettingBackAdLoader instance;
    public e.h.b.c.a.z.a interstitialAd;

    public final void loadAd(
            Context context,
            final String AdId,
            final g.s.a.a<g.m_2> onDismissed,
            final g.s.a.a<g.m_2> onFailedtoLoad,
            final g.s.a.l_2<? super e.h.b.c.a.z.a, g.m_2> onAdLoaded
    ) {
        g.s.b.g_2.e(context, "context");
        g.s.b.g_2.e(AdId, "AdId");
        g.s.b.g_2.e(onDismissed, "onDismissed");
        g.s.b.g_2.e(onFailedtoLoad, "onFailedtoLoad");
        g.s.b.g_2.e(onAdLoaded, "onAdLoaded");

        // The ad unit id comes from the caller, and a failure only runs onFailedtoLoad, with no
        // retry.
        e.h.b.c.a.f_2.a requestBuilder = new e.h.b.c.a.f_2.a();

        e.h.b.c.a.z.a.a(context, AdId, new e.h.b.c.a.f_2(requestBuilder), new e.h.b.c.a.z.b_2() {
            @Override
            public void a(e.h.b.c.a.m_2 ad) {
                g.s.b.g_2.e(ad, "ad");

                Log.e("InterstatialAds", "FAIL to load setting back intersttaial -> " + ad.b + ", error code -> " + ad.c());
                onFailedtoLoad.d();
            }

            @Override
            public void b(Object obj) {
                e.h.b.c.a.z.a ad = (e.h.b.c.a.z.a) obj;
                g.s.b.g_2.e(ad, "ad");
                // The field is set before onAdLoaded runs, and the dismiss listener is handed to
                // the ad only afterward.
                interstitialAd = ad;
                g.s.b.g_2.c(ad);
                onAdLoaded.a(ad);
                e.h.b.c.a.z.a interstitial = interstitialAd;
                if (interstitial != null) {
                    interstitial.b(new SettingBackDismissListener(SettingBackAdLoader.this, onDismissed));
                }
                Log.e("InterstatialAds", " setting back intertatatial Ad loaded ....");
            }
        });
    }

    public static final class SingletonAccessor {
        public SingletonAccessor(g.s.b.e_2 marker) {
        }

        public final SettingBackAdLoader getInstance() {
            // Double-checked locking: volatile makes a write from another thread visible to this
            // lock-free first read.
            SettingBackAdLoader instance = SettingBackAdLoader.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = SettingBackAdLoader.instance;
                    if (instance == null) {
                        instance = new SettingBackAdLoader();
                        SettingBackAdLoader.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
