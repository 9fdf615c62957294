package app.browser.ui;

import g.s.b.g_2;
import g.s.b.h_2;

import java.util.Objects;

/**
 * One-argument callback given to the interstitial loader; it only requires the fragment to be
 * non-null and returns g.m_2.a.
 */
public final class TrendingFragmentInvoker extends h_2 implements g.s.a.l_2 {
    public TrendingFragmentInvoker(TrendingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object a(Object value) {
        g_2.e((e.h.b.c.a.z.a) value, "it");
        TrendingFragment trendingFragment = fragment;
        int i = TrendingFragment.NO_INDEX;
        Objects.requireNonNull(trendingFragment);
        return g.m_2.a;
    }

    public final TrendingFragment fragment;

}
