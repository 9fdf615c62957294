package app.browser.ui;

import app.trending.full.TrendingFullViewModel;

import g.s.b.h_2;

/**
 * Resolves TrendingFullViewModel through the owner provider alone; qualifier, scope and parameters
 * are not kept.
 */
public final class TrendingFragment$TrendingViewModelProvider extends h_2 implements g.s.a.a {
    public TrendingFragment$TrendingViewModelProvider(d.m.b.m_2 fragment, k.a.c.l.a qualifier, g.s.a.a scope, g.s.a.a ownerProvider, g.s.a.a parameters) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object d() {
        return h.a.a.a.d_2.d(this.fragment, null, null, this.ownerProvider, g.s.b.j_2.a(TrendingFullViewModel.class),
                null);
    }

    public final d.m.b.m_2 fragment;
    public final g.s.a.a ownerProvider;
}
