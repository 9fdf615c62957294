package app.ui.player;

import g.m_2;
import g.s.a.l_2;
import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Stores the loaded interstitial on the fragment. While it is set, back actions show it instead of
 * navigating.
 */
public final class AdsLoadedLambda extends h_2 implements l_2 {
    public final VideoPlayerFragment fragment;

    @Override
    public Object a(Object loadedAd) {
        // The loader must pass an e.h.b.c.a.z.a here; any other type throws ClassCastException.
        invoke((e.h.b.c.a.z.a) loadedAd);
        return m_2.a;
    }

    public void invoke(e.h.b.c.a.z.a ad) {
        g_2.e(ad, "it");
        fragment.adsLoader = ad;
    }

    public AdsLoadedLambda(VideoPlayerFragment videoPlayerFragment) {
        super(1);
        this.fragment = videoPlayerFragment;
    }
}
