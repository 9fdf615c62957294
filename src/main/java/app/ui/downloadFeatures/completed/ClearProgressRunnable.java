package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

public final class ClearProgressRunnable implements Runnable {
    public final ProgressFragment this$0;

    public ClearProgressRunnable(ProgressFragment progressFragment) {
        this.this$0 = progressFragment;
    }

    /**
     * Clears isRunning before notifying, so the callback sees the stopped state; without a
     * callback only the flag changes.
     */
    @Override
    public final void run() {
        ProgressFragment progressFragment = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressFragment, "this$0");
        progressFragment.isRunning = false;
        ProgressFragment.ProgressCallback progressCallback = progressFragment.progressCallback;
        if (progressCallback != null) {
            progressCallback.onRunningChanged(false);
        }
    }
}
