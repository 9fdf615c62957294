package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class InAppUpdateDownloadListener implements e.h.b.e.a.h.b_2 {
    public final MainActivity mainActivity;

    public InAppUpdateDownloadListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        e.h.b.e.a.a.a updateInfo = (e.h.b.e.a.a.a) obj;
        if (updateInfo.a == 3) {
            e.h.b.e.a.a.b_2 updateManager = mainActivity.appUpdateManager;
            if (updateManager != null) {
                updateManager.b(updateInfo, 1, mainActivity, mainActivity.updateRequestCode);
            }
        }
    }
}
