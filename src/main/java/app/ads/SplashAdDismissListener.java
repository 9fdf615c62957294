package app.ads;

/**
 * Clears the loader's ad before onDismissed runs and starts no reload, so the loader stays empty
 * afterward.
 */
public final class SplashAdDismissListener extends e.h.b.c.a.l_2 {
    public final SplashAdLoader loader;
    public final g.s.a.a<g.m_2> onDismissed;

    public SplashAdDismissListener(SplashAdLoader loader,
                                   g.s.a.a<g.m_2> onDismissed) {
        this.loader = loader;
        this.onDismissed = onDismissed;
    }

    @Override
    public void a() {
        loader.interstitialAd = null;
        onDismissed.d();
    }

    @Override
    public void b(e.h.b.c.a.a adError) {

    }
}
