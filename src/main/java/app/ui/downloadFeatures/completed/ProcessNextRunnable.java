package app.ui.downloadFeatures.completed;

import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class ProcessNextRunnable implements Runnable {
    public final ProgressFragment fragment;

    public ProcessNextRunnable(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    /**
     * Reports running, removes the head download if there is one, then always schedules the next
     * step.
     */
    @Override
    public final void run() {
        ProgressFragment.ProgressCallback progressCallback = fragment.progressCallback;
        if (progressCallback != null) {
            progressCallback.onRunningChanged(true);
        }
        // Pending work is cancelled before the queue changes.
        fragment.cancelPending();
        Collection collection = fragment.downloads;
        if (collection == null) {
            // An unset downloads list always ends in a throw; throw null raises
            // NullPointerException if throwUninitializedPropertyAccessException returns.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
            throw null;
        } else if (!collection.isEmpty()) {
            ArrayList<VideoDetail> arrayList = fragment.downloads;
            if (arrayList != null) {
                ArrayList<VideoDetail> arrayList2 = fragment.downloads;
                if (arrayList2 != null) {
                    arrayList2.remove(0);
                    fragment.refreshProgress();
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
        fragment.scheduleNext();
    }
}
