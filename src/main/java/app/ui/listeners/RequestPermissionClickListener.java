/*
 * Dialog button handler that closes the current dialog and then shows the permission dialog with
 * two callbacks. The first requests the storage permissions through TedPermission with the given
 * listener. The second shows the go-to-settings dialog. Each callback acts only when passed true.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.gun0912.tedpermission.PermissionListener;
import app.util.AppUtils;

public final class RequestPermissionClickListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;
    public final PermissionListener permissionListener;

    public RequestPermissionClickListener(MainActivity mainActivity, PermissionListener permissionListener) {
        this.mainActivity = mainActivity;
        this.permissionListener = permissionListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.mainActivity;
        // The first dialog is dismissed before the next one is shown, so the two never stack.
        dialogInterface.dismiss();
        AppUtils.showPermissionDialog(mainActivity,
                new RequestStoragePermissionAction(mainActivity, this.permissionListener),
                new MainActivityDialogAction(mainActivity));
    }
}
