/*
 * Back-button handler for the video fragment: it pops one entry from the host activity's support
 * fragment back stack when that stack is not empty.
 */
package app.status.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.browser.ui.AppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final WhatsAppVideoFragment fragment;

    public BackClickListener(WhatsAppVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppFragment owner = this.fragment;
        FragmentActivity activity = owner.getActivity();
        Integer backStackCount = null;
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                backStackCount = manager.getBackStackEntryCount();
            }
        }
        // Throws if the fragment has no activity, because the count stays null then. A count of 0
        // falls through and nothing happens, while a count of 2 pops down to 1.
        Intrinsics.checkNotNull(backStackCount);
        // Go back one entry when the back stack is not empty
        if (backStackCount.intValue() > 0) {
            FragmentActivity hostActivity = owner.getActivity();
            if (hostActivity != null) {
                FragmentManager manager = hostActivity.getSupportFragmentManager();
                if (manager != null) {
                    manager.popBackStack();
                }
            }
        }
    }
}
