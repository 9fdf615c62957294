package app.browser.ui;

import androidx.activity.ComponentActivity;

import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Builds the owner from the fragment's hosting activity, read through b1(), and that activity's
 * view model store.
 */
public final class TrendingFragment$ActivityOwnerProvider extends h_2 implements g.s.a.a {
    public TrendingFragment$ActivityOwnerProvider(d.m.b.m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object d() {
        ComponentActivity storeOwner = this.fragment.b1();
        g_2.d(storeOwner, "requireActivity()");
        d.m.b.p activity = this.fragment.b1();
        g_2.e(storeOwner, "storeOwner");
        d.p.c0 viewModelStore = storeOwner.B();
        g_2.d(viewModelStore, "storeOwner.viewModelStore");
        return new k.a.b.a.a(viewModelStore, activity);
    }

    public final d.m.b.m_2 fragment;
}
