// Stand-in for TedPermission (gun0912.ted:tedpermission 2.x), not served here: TedPermissionBase's
// checks, asked of the platform.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class TedPermissionBase {
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }
}
