/*
 * Runnable that starts progress tracking on a ProgressFragment. It cancels pending work, reports
 * running to any callback, sets isRunning and refreshes the progress.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

public final class StartProgressRunnable implements Runnable {
    public final ProgressFragment fragment;

    public StartProgressRunnable(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public final void run() {
        fragment.cancelPending();
        ProgressFragment.ProgressCallback progressCallback = fragment.progressCallback;
        if (progressCallback != null) {
            // The callback hears true here before isRunning is set, the reverse of the order in
            // ClearProgressRunnable.
            progressCallback.onRunningChanged(true);
        }
        fragment.isRunning = true;
        fragment.refreshProgress();
    }
}
