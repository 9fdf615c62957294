package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

public final class StartProgressRunnable implements Runnable {
    public final ProgressFragment this$0;

    public StartProgressRunnable(ProgressFragment progressFragment) {
        this.this$0 = progressFragment;
    }

    /**
     * Cancels pending work first. Unlike ClearProgressRunnable, the callback runs before isRunning
     * changes, and a refresh follows.
     */
    @Override
    public final void run() {
        ProgressFragment progressFragment = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressFragment, "this$0");
        progressFragment.cancelPending();
        ProgressFragment.ProgressCallback progressCallback = progressFragment.progressCallback;
        if (progressCallback != null) {
            progressCallback.onRunningChanged(true);
        }
        progressFragment.isRunning = true;
        progressFragment.refreshProgress();
    }
}
