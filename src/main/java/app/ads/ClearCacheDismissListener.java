package app.ads;

import android.content.Context;

public final class ClearCacheDismissListener extends e.h.b.c.a.l_2 {
    public final ClearCacheInterstitialLoader loader;
    public final Context context;
    public final g.s.a.l_2<e.h.b.c.a.z.a, g.m_2> onAdLoaded;
    public final g.s.a.l_2<Boolean, g.m_2> onDismissed;

    public ClearCacheDismissListener(ClearCacheInterstitialLoader loader, Context context,
                                     g.s.a.l_2<? super e.h.b.c.a.z.a, g.m_2> onAdLoaded,
                                     g.s.a.l_2<? super Boolean, g.m_2> onDismissed) {
        this.loader = loader;
        this.context = context;
        this.onAdLoaded = (g.s.a.l_2<e.h.b.c.a.z.a, g.m_2>) onAdLoaded;
        this.onDismissed = (g.s.a.l_2<Boolean, g.m_2>) onDismissed;
    }

    @Override
    public void a() {
        // The field is cleared before the reload starts, so a reload that completes quickly is not
        // overwritten by null. onDismissed runs last.
        loader.interstitialAd = null;
        loader.loadInterstitial(context, onAdLoaded, onDismissed);
        onDismissed.a(true);
    }

    @Override
    public void b(e.h.b.c.a.a adError) {

    }

}
