package app.ui.player;

import d.m.b.c0;
import d.m.b.p;

import g.m_2;
import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Callback passed to the interstitial loader in D0. It pops the main activity's top back-stack
 * entry, but only when the stack holds at least one entry.
 */
public final class SkipBackLambda extends h_2 implements g.s.a.a {
    public final VideoPlayerFragment fragment;

    @Override
    public Object d() {
        p mainActivity = fragment.getMainActivity();
        Integer backStackCount = null;
        if (mainActivity != null) {
            c0 childFragmentManager = mainActivity.n();
            if (childFragmentManager != null) {
                backStackCount = childFragmentManager.J();
            }
        }
        g_2.c(backStackCount);
        if (backStackCount.intValue() > 0) {
            p mainActivity2 = fragment.getMainActivity();
            if (mainActivity2 != null) {
                c0 fragmentManager = mainActivity2.n();
                if (fragmentManager != null) {
                    fragmentManager.X();
                }
            }
        }
        return m_2.a;
    }

    public SkipBackLambda(VideoPlayerFragment videoPlayerFragment) {
        super(0);
        this.fragment = videoPlayerFragment;
    }
}
