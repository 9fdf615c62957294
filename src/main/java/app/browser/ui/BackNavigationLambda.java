/*
 * A Kotlin no-argument lambda that takes a BrowserFragment one step back in its activity's
 * fragment back stack. On API levels above LOLLIPOP_MR1 it pops the stack at once when it has
 * entries. On older levels it instead posts a PopBackStackTask for the fragment to the main looper
 * after a delay.
 */
package app.browser.ui;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pops the back stack when it has entries; takes no argument and returns Unit.
 */
public final class BackNavigationLambda extends Lambda<Unit> implements Function0<Unit> {
    public final BrowserFragment browserFragment;

    @Override
    public Unit invoke() {
        // Above LOLLIPOP_MR1 means API 23 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            FragmentActivity activity = this.browserFragment.getActivity();
            FragmentManager fragmentManager;
            if (activity == null) {
                fragmentManager = null;
            } else {
                fragmentManager = activity.getSupportFragmentManager();
            }
            // With a detached fragment getActivity() is null, and checkNotNull then throws a
            // NullPointerException.
            Intrinsics.checkNotNull(fragmentManager);
            if (fragmentManager.getBackStackEntryCount() > 0) {
                FragmentActivity activity2 = this.browserFragment.getActivity();
                if (activity2 != null) {
                    FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                    if (fragmentManager2 != null) {
                        fragmentManager2.popBackStack();
                    }
                }
            }
        } else {
            // The delay is 700 ms, and the task runs on the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(new PopBackStackTask(this.browserFragment), 700L);
        }
        return Unit.INSTANCE;
    }

    public BackNavigationLambda(BrowserFragment browserFragment) {
        super(0);
        this.browserFragment = browserFragment;
    }
}
