/*
 * When run, adds a new DownloadFragment to the main layout's download frame container, with an
 * empty argument bundle. The fragment is added under the tag "downloadFragment", by which the
 * fragment manager can find it later.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import app.ui.downloadFeatures.completed.DownloadFragment;
import app.util.AppUtils;

public final class OpenDownloadFragmentRunnable implements Runnable {
    public final MainActivity mainActivity;

    public OpenDownloadFragmentRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        AppUtils.addFragment(this.mainActivity, new DownloadFragment(), this.mainActivity.getMainDatabinding().downloadFrameLayout.getId(), bundle, "downloadFragment");
    }
}
