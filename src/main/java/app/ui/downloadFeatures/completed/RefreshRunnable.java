/*
 * Runnable whose only effect is calling refreshProgress on its ProgressFragment, so that a
 * progress refresh can be passed around as a task.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

public final class RefreshRunnable implements Runnable {
    public final ProgressFragment fragment;

    public RefreshRunnable(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public final void run() {
        fragment.refreshProgress();
    }
}
