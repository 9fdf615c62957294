package app.ui.downloadFeatures.completed;

import app.ui.callback.ItemActionCallback;
import app.ui.model.VideoDetail;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;
import app.util.AppUtils;

import java.util.ArrayList;

public final class DownloadActionHandler implements ItemActionCallback {
    public final ProgressFragment this$0;

    public DownloadActionHandler(ProgressFragment progressFragment) {
        this.this$0 = progressFragment;
    }

    @Override
    public void onPauseDownloads() {
        this.this$0.pauseAllDownloads();
    }

    @Override
    public void onCancelDownload(int position) {
        ArrayList<VideoDetail> arrayList = this.this$0.downloads;
        if (arrayList != null) {
            arrayList.remove(position);
            this.this$0.updateAdapter();
            this.this$0.refreshProgress();
            if (position == 0) {
                this.this$0.scheduleNext();
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
        throw null;
    }

    @Override
    public void onResumeDownloads() {
        this.this$0.scheduleNext();
    }

    @Override
    public void onCopyLink(int position) {
        ArrayList<VideoDetail> arrayList = this.this$0.downloads;
        if (arrayList != null) {
            String str = arrayList.get(position).page;
            MainActivity mainActivity = this.this$0.getMainActivity();
            if (mainActivity != null) {
                AppUtils.copyUrlToClipboard(mainActivity, str);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("downloads");
        throw null;
    }
}
