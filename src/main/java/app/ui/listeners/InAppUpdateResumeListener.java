/*
 * Success listener for an AppUpdateInfo request: when Play reports an update the app already
 * started is still in progress, it reopens the immediate update flow on MainActivity with the
 * activity's update request code.
 */
package app.ui.listeners;

import android.content.IntentSender;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class InAppUpdateResumeListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity mainActivity;

    public InAppUpdateResumeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        // Any other availability, including a fresh update being available, does nothing here.
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            AppUpdateManager updateManager = mainActivity.getAppUpdateManager();
            // With no manager, nothing is shown.
            if (updateManager != null) {
                try {
                    updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, mainActivity, mainActivity.getRequestCodeUpdate());
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged; the app keeps running without the update
                    // screen.
                    e.printStackTrace();
                }
            }
        }
    }
}
