package app.browser.ui;

import g.s.b.g_2;

public final class PopBackStackTask implements Runnable {
    public PopBackStackTask(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    // Pops the activity's back stack when it has entries
    public final void run() {
        d.m.b.m_2 fragment = this.fragment;
        g_2.e(fragment, "this$0");
        d.m.b.p activity = fragment.K();
        d.m.b.c0 fragmentManager;
        if (activity == null) {
            fragmentManager = null;
        } else {
            fragmentManager = activity.n();
        }
        g_2.c(fragmentManager);
        // An empty back stack is left alone. The activity and its manager are looked up again and
        // null-checked before popping.
        if (fragmentManager.J() > 0) {
            d.m.b.p activity2 = fragment.K();
            if (activity2 != null) {
                d.m.b.c0 fragmentManager2 = activity2.n();
                if (fragmentManager2 != null) {
                    fragmentManager2.X();
                }
            }
        }
    }

    public final BrowserFragment fragment;
}
