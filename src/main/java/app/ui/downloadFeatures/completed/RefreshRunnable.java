package app.ui.downloadFeatures.completed;

import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

/**
 * Only refreshes progress on the given ProgressFragment, leaving isRunning and the download queue
 * untouched.
 */
public final class RefreshRunnable implements Runnable {
    public final ProgressFragment this$0;

    public RefreshRunnable(ProgressFragment progressFragment) {
        this.this$0 = progressFragment;
    }

    @Override
    public final void run() {
        ProgressFragment progressFragment = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressFragment, "this$0");
        progressFragment.refreshProgress();
    }
}
