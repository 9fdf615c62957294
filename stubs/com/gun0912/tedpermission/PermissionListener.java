// Stand-in for TedPermission (gun0912.ted:tedpermission 2.x), not served here: the listener a
// permission check answers.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
