package app.ui.listeners;

import android.util.Log;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class InAppUpdateListener implements e.h.b.e.a.h.b_2 {
    public final MainActivity mainActivity;

    public InAppUpdateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.mainActivity;
        e.h.b.e.a.a.a updateInfo = (e.h.b.e.a.a.a) obj;
        if (updateInfo.a == 2 && updateInfo.a(e.h.b.e.a.a.c_2.c(1)) != null) {
            Log.d("Downloader_TAG", "Update available");
            e.h.b.e.a.a.b_2 updateManager = mainActivity.appUpdateManager;
            if (updateManager != null) {
                updateManager.b(updateInfo, 1, mainActivity, mainActivity.updateRequestCode);
            }
        } else {
            Log.d("Downloader_TAG", "No Update available");
        }
    }
}
