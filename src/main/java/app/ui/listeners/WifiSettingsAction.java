package app.ui.listeners;

import android.content.Intent;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

public final class WifiSettingsAction extends g.s.b.h_2 implements g.s.a.l_2 {
    public final MainActivity mainActivity;

    public WifiSettingsAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object a(Object obj) {
        if ((Boolean) obj) {
            this.mainActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        }
        return g.m_2.a;
    }
}
