/*
 * On true, asks for storage read and write permissions through a TedPermission builder, which
 * reports grant or denial to the stored listener. On false, nothing is requested and the listener
 * is not called.
 */
package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

public final class RequestStoragePermissionAction extends Lambda implements Function1 {
    public final MainActivity mainActivity;
    public final PermissionListener permissionListener;

    public RequestStoragePermissionAction(MainActivity mainActivity, PermissionListener permissionListener) {
        super(1);
        this.mainActivity = mainActivity;
        this.permissionListener = permissionListener;
    }

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            TedPermission.Builder builder = TedPermission.with(this.mainActivity);
            builder.setPermissionListener(this.permissionListener);
            // Both permissions are checked in one request, so the listener gets a single result
            // covering the pair.
            builder.setPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            // check() comes last because it starts the request with whatever listener and
            // permissions the builder holds at that moment.
            builder.check();
        }
        return Unit.INSTANCE;
    }
}
