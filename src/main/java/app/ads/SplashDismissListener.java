package app.ads;

/**
 * On dismissal this clears the loader's ad first and then reports true. It starts no reload, and
 * the other override does nothing.
 */
public final class SplashDismissListener extends e.h.b.c.a.l_2 {
    public final SplashInterstitialLoader loader;
    public final g.s.a.l_2<Boolean, g.m_2> dismissCallback;

    public SplashDismissListener(SplashInterstitialLoader loader,
                                 g.s.a.l_2<? super Boolean, g.m_2> dismissCallback) {
        this.loader = loader;
        this.dismissCallback = (g.s.a.l_2<Boolean, g.m_2>) dismissCallback;
    }

    @Override
    public void a() {
        loader.interstitialAd = null;
        dismissCallback.a(true);
    }

    @Override
    public void b(e.h.b.c.a.a adError) {
    }
}
