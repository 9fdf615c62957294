package app.browser.ui;

import android.util.Log;
import android.view.View;

import d.m.b.FragmentActivity;
import d.m.b.FragmentManager;
import g.s.b.Intrinsics;

public final class HomeButtonListener implements View.OnClickListener {
    public final BrowserFragment browserFragment;

    @Override
    public final void onClick(View view) {
        BrowserFragment browserFragment = this.browserFragment;
        Log.e("Downloader_TAG", "onViewCreated: Btn home clicked");
        // K() may return null for a detached fragment; fragmentManager then stays null when
        // Intrinsics.c receives it.
        FragmentActivity activity = browserFragment.K();
        FragmentManager fragmentManager;
        if (activity == null) {
            fragmentManager = null;
        } else {
            fragmentManager = activity.n();
        }
        Intrinsics.c(fragmentManager);
        // X() runs only when J() returns more than zero. The activity and manager are fetched
        // again and null-checked before that call.
        if (fragmentManager.J() > 0) {
            FragmentActivity activity2 = browserFragment.K();
            if (activity2 != null) {
                FragmentManager fragmentManager2 = activity2.n();
                if (fragmentManager2 != null) {
                    fragmentManager2.X();
                }
            }
        }
    }

    public HomeButtonListener(BrowserFragment browserFragment) {
        this.browserFragment = browserFragment;
    }
}
