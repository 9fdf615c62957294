package app.ui.player;

import app.remote.DownloaderViewModel;

import d.m.b.m_2;

import g.s.b.h_2;
import g.s.b.j_2;

/**
 * Resolves DownloaderViewModel for the owner fragment. Only owner and parameters are kept; null is
 * passed in place of the other arguments.
 */
public final class ViewModelResolveLambda extends h_2 implements g.s.a.a {
    public final m_2 owner;
    public final g.s.a.a parameters;

    @Override
    public Object d() {
        return h.a.a.a.d_2.d(
                owner, null, null, parameters, j_2.a(
                        DownloaderViewModel.class),
                null);
    }

    public ViewModelResolveLambda(m_2 fragment,
                                  k.a.c.l.a qualifier,
                                  g.s.a.a lazyMode,
                                  g.s.a.a parameters,
                                  g.s.a.a definition) {
        super(0);
        this.owner = fragment;
        this.parameters = parameters;
    }
}
