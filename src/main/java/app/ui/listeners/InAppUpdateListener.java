/*
 * Receives the result of an app-update info query and starts the immediate, blocking update flow
 * on the main activity, using the activity's update manager and request code, when an update is
 * available. Otherwise it only logs. The result of the flow comes back to the activity under that
 * request code.
 */
package app.ui.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class InAppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity mainActivity;

    public InAppUpdateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        // Both conditions must hold. An available update that does not allow the immediate type
        // falls through to the "No Update" log.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            Log.d("Downloader_TAG", "Update available");
            AppUpdateManager updateManager = mainActivity.getAppUpdateManager();
            // A null manager skips the flow without any log.
            if (updateManager != null) {
                try {
                    updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, mainActivity, mainActivity.getRequestCodeUpdate());
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.d("Downloader_TAG", "No Update available");
        }
    }
}
