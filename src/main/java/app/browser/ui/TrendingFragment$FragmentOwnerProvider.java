package app.browser.ui;

import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Uses the fragment itself as owner, so the view model lives in this fragment's store, not the
 * activity's.
 */
public final class TrendingFragment$FragmentOwnerProvider extends h_2 implements g.s.a.a {
    public TrendingFragment$FragmentOwnerProvider(d.m.b.m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        d.m.b.m_2 storeOwner = this.fragment;
        g_2.e(storeOwner, "storeOwner");
        d.p.c0 viewModelStore = storeOwner.B();
        g_2.d(viewModelStore, "storeOwner.viewModelStore");
        return new k.a.b.a.a(viewModelStore, storeOwner);
    }

    public final d.m.b.m_2 fragment;
}
