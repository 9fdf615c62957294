/*
 * Runnable that pops the hosting activity's fragment back stack once, and only when that stack
 * holds at least one entry.
 */
package app.browser.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class PopBackStackTask implements Runnable {
    public PopBackStackTask(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    // Pops the activity's back stack when it has entries
    public final void run() {
        FragmentActivity activity = fragment.getActivity();
        FragmentManager fragmentManager;
        if (activity == null) {
            fragmentManager = null;
        } else {
            fragmentManager = activity.getSupportFragmentManager();
        }
        // A fragment with no activity makes this throw NullPointerException instead of returning
        // quietly, so the task must run while the fragment is attached.
        Intrinsics.checkNotNull(fragmentManager);
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 != null) {
                FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                if (fragmentManager2 != null) {
                    fragmentManager2.popBackStack();
                }
            }
        }
    }

    public final BrowserFragment fragment;
}
