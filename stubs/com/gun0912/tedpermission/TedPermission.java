// Stand-in for TedPermission (gun0912.ted:tedpermission 2.x), not served here: check() asks the
// platform about each permission and answers the listener: onPermissionGranted when all are
// granted, else onPermissionDenied with the denied ones. It shows no request dialog of its own.
package com.gun0912.tedpermission;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TedPermission extends TedPermissionBase {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            if (listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (isDenied(context, permission)) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
