package app.ui.player;

import d.m.b.m_2;
import d.p.c0;

import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Pairs the fragment's view model store with the fragment itself, for the lookup done in
 * ViewModelResolveLambda.
 */
public final class ViewModelStoreLambda extends h_2 implements g.s.a.a {
    public final m_2 owner;

    @Override
    public Object d() {
        m_2 fragment = owner;
        g_2.e(fragment, "storeOwner");
        c0 viewModelStore = fragment.B();
        g_2.d(viewModelStore, "storeOwner.viewModelStore");
        return new k.a.b.a.a(viewModelStore, fragment);
    }

    public ViewModelStoreLambda(m_2 fragment) {
        super(0);
        this.owner = fragment;
    }
}
