/*
 * Routes item actions from the download list to the owning ProgressFragment. Pause and resume
 * delegate directly, cancel edits the downloads list, and copy-link sends an entry's page to the
 * clipboard.
 */
package app.ui.downloadFeatures.completed;

import app.ui.callback.ItemActionCallback;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.downloadFeatures.fragments.ProgressFragment;
import app.util.AppUtils;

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
        // position must be a valid index into downloads; after removal the adapter and the
        // progress are refreshed from the shortened list.
        this.fragment.downloads.remove(position);
        this.fragment.updateAdapter();
        this.fragment.refreshProgress();
        // Only removing the head entry calls scheduleNext; cancelling any later entry schedules
        // nothing.
        if (position == 0) {
            this.fragment.scheduleNext();
        }
    }

    @Override
    public void onResumeDownloads() {
        this.fragment.scheduleNext();
    }

    @Override
    public void onCopyLink(int position) {
        String page = this.fragment.downloads.get(position).page;
        MainActivity mainActivity = this.fragment.getMainActivity();
        if (mainActivity != null) {
            AppUtils.copyUrlToClipboard(mainActivity, page);
        }
    }
}
