package app.ui.player;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback passed to the interstitial loader in onCreateView. It pops the main activity's top back-stack
 * entry, but only when the stack holds at least one entry.
 */
public final class SkipBackLambda extends Lambda implements Function0 {
    public final VideoPlayerFragment fragment;

    @Override
    public Object invoke() {
        FragmentActivity mainActivity = fragment.getMainActivity();
        Integer backStackCount = null;
        if (mainActivity != null) {
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                backStackCount = supportFragmentManager.getBackStackEntryCount();
            }
        }
        // A detached fragment has no main activity and so no back stack to pop.
        if (backStackCount != null && backStackCount.intValue() > 0) {
            FragmentActivity activity = fragment.getMainActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public SkipBackLambda(VideoPlayerFragment videoPlayerFragment) {
        super(0);
        this.fragment = videoPlayerFragment;
    }
}
