package app.browser.ui;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class HomeButtonListener implements View.OnClickListener {
    public final BrowserFragment browserFragment;

    @Override
    public final void onClick(View view) {
        Log.e("Downloader_TAG", "onViewCreated: Btn home clicked");
        // getActivity() may return null for a detached fragment; fragmentManager then stays null when
        // Intrinsics.checkNotNull receives it.
        FragmentActivity activity = browserFragment.getActivity();
        FragmentManager fragmentManager;
        if (activity == null) {
            fragmentManager = null;
        } else {
            fragmentManager = activity.getSupportFragmentManager();
        }
        Intrinsics.checkNotNull(fragmentManager);
        // popBackStack() runs only when the back stack has entries. The activity and manager are fetched
        // again and null-checked before that call.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentActivity activity2 = browserFragment.getActivity();
            if (activity2 != null) {
                FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();
                if (fragmentManager2 != null) {
                    fragmentManager2.popBackStack();
                }
            }
        }
    }

    public HomeButtonListener(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }
}
