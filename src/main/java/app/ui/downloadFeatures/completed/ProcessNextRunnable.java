/*
 * Runnable that advances the ProgressFragment's download queue. It reports running to the
 * callback, cancels pending work, drops the head entry and then schedules the next one.
 */
package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

public final class ProcessNextRunnable implements Runnable {
    public final ProgressFragment fragment;

    public ProcessNextRunnable(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public final void run() {
        ProgressFragment.ProgressCallback progressCallback = fragment.progressCallback;
        if (progressCallback != null) {
            progressCallback.onRunningChanged(true);
        }
        fragment.cancelPending();
        // The empty check keeps remove(0) from throwing, and scheduleNext still runs when the
        // queue is empty.
        if (!fragment.downloads.isEmpty()) {
            fragment.downloads.remove(0);
            fragment.refreshProgress();
        }
        fragment.scheduleNext();
    }
}
