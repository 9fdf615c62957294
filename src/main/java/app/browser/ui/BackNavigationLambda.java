package app.browser.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import d.m.b.FragmentActivity;
import d.m.b.FragmentManager;
import g.Unit;
import g.s.a.Function0;
import g.s.b.Intrinsics;
import g.s.b.Lambda;

/**
 * Pops via X() when J() is above zero; takes no argument and returns Unit.
 */
public final class BackNavigationLambda extends Lambda implements Function0 {
    public final BrowserFragment browserFragment;

    @Override
    public Object invoke() {
        // On API 23 and above the pop runs at once. On 22 and below PopBackStackTask is posted to
        // the main looper with a 700 ms delay.
        if (Build.VERSION.SDK_INT > 22) {
            FragmentActivity activity = this.browserFragment.K();
            FragmentManager fragmentManager;
            if (activity == null) {
                fragmentManager = null;
            } else {
                fragmentManager = activity.n();
            }
            Intrinsics.c(fragmentManager);
            if (fragmentManager.J() > 0) {
                FragmentActivity activity2 = this.browserFragment.K();
                if (activity2 != null) {
                    FragmentManager fragmentManager2 = activity2.n();
                    if (fragmentManager2 != null) {
                        fragmentManager2.X();
                    }
                }
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new PopBackStackTask(this.browserFragment), 700L);
        }
        return Unit.INSTANCE;
    }

    public BackNavigationLambda(BrowserFragment browserFragment) {
        super(0);
        this.browserFragment = browserFragment;
    }
}
