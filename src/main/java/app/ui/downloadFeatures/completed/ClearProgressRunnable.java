/*
 * Runnable that marks a ProgressFragment as stopped by clearing isRunning and, when a callback is
 * registered, reports false through onRunningChanged.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

public final class ClearProgressRunnable implements Runnable {
    public final ProgressFragment fragment;

    public ClearProgressRunnable(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public final void run() {
        fragment.isRunning = false;
        // A missing callback is simply skipped; the flag is cleared either way.
        ProgressFragment.ProgressCallback progressCallback = fragment.progressCallback;
        if (progressCallback != null) {
            progressCallback.onRunningChanged(false);
        }
    }
}
