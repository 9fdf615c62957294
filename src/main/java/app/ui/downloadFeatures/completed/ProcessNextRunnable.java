package app.ui.downloadFeatures.completed;

import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class ProcessNextRunnable implements Runnable {
    public final ProgressFragment this$0;

    public ProcessNextRunnable(ProgressFragment progressFragment) {
        this.this$0 = progressFragment;
    }

    /**
     * Reports running, removes the head download if there is one, then always schedules the next
     * step.
     */
    @Override
    public final void run() {
        ProgressFragment progressFragment = this.this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressFragment, "this$0");
        ProgressFragment.ProgressCallback progressCallback = progressFragment.progressCallback;
        if (progressCallback != null) {
            progressCallback.onRunningChanged(true);
        }
        // Pending work is cancelled before the queue changes.
        progressFragment.cancelPending();
        Collection collection = progressFragment.downloads;
        if (collection == null) {
            // An unset downloads list always ends in a throw; throw null raises
            // NullPointerException if throwUninitializedPropertyAccessException returns.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
            throw null;
        } else if (!collection.isEmpty()) {
            ArrayList<VideoDetail> arrayList = progressFragment.downloads;
            if (arrayList != null) {
                VideoDetail videoDetail = arrayList.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoDetail, "downloads[0]");
                VideoDetail videoDetail2 = videoDetail;
                ArrayList<VideoDetail> arrayList2 = progressFragment.downloads;
                if (arrayList2 != null) {
                    arrayList2.remove(0);
                    progressFragment.refreshProgress();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
                throw null;
            }
        }
        // Runs even when the list was empty, so scheduling continues after the last item.
        progressFragment.scheduleNext();
    }
}
