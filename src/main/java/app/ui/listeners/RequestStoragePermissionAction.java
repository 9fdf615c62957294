package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity.PermissionListener;

public final class RequestStoragePermissionAction extends g.s.b.h_2 implements g.s.a.l_2 {
    public final MainActivity mainActivity;
    public final PermissionListener permissionListener;

    public RequestStoragePermissionAction(MainActivity mainActivity, PermissionListener permissionListener) {
        super(1);
        this.mainActivity = mainActivity;
        this.permissionListener = permissionListener;
    }

    @Override
    public Object a(Object obj) {
        if ((Boolean) obj) {
            e.i.a.d_2.b_2 builder = e.i.a.d_2.c(this.mainActivity);
            builder.a = this.permissionListener;
            builder.b = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            builder.a();
        }
        return g.m_2.a;
    }
}
