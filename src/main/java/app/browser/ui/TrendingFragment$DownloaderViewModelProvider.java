package app.browser.ui;

import app.remote.DownloaderViewModel;

import g.s.b.h_2;

/**
 * Qualifier, scope and parameters are accepted but not kept; the lookup passes null for them and
 * uses only the owner provider.
 */
public final class TrendingFragment$DownloaderViewModelProvider extends h_2 implements g.s.a.a {
    public TrendingFragment$DownloaderViewModelProvider(d.m.b.m_2 fragment, k.a.c.l.a qualifier, g.s.a.a scope, g.s.a.a ownerProvider, g.s.a.a parameters) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object d() {
        return h.a.a.a.d_2.d(this.fragment, null, null, this.ownerProvider, g.s.b.j_2.a(DownloaderViewModel.class), null);
    }

    public final d.m.b.m_2 fragment;
    public final g.s.a.a ownerProvider;
}
