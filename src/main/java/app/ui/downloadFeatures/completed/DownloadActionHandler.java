package app.ui.downloadFeatures.completed;

import app.ui.callback.ItemActionCallback;
import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;
import app.util.AppUtils;

import java.util.ArrayList;

public final class DownloadActionHandler implements ItemActionCallback {
    public final ProgressFragment fragment;

    public DownloadActionHandler(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public void onPauseDownloads() {
        this.fragment.pauseAllDownloads();
    }

    @Override
    public void onCancelDownload(int position) {
        ArrayList<VideoDetail> downloads = this.fragment.downloads;
        if (downloads != null) {
            downloads.remove(position);
            this.fragment.updateAdapter();
            this.fragment.refreshProgress();
            if (position == 0) {
                this.fragment.scheduleNext();
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
        throw null;
    }

    @Override
    public void onResumeDownloads() {
        this.fragment.scheduleNext();
    }

    @Override
    public void onCopyLink(int position) {
        ArrayList<VideoDetail> downloads = this.fragment.downloads;
        if (downloads != null) {
            String page = downloads.get(position).page;
            MainActivity mainActivity = this.fragment.getMainActivity();
            if (mainActivity != null) {
                AppUtils.copyUrlToClipboard(mainActivity, page);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
        throw null;
    }
}
