package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import app.util.AppUtils;

public final class MainActivityDialogAction extends g.s.b.h_2 implements g.s.a.l_2 {
    public final MainActivity mainActivity;

    public MainActivityDialogAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object a(Object obj) {
        if ((Boolean) obj) {
            AppUtils.showGoToSettingDialog(this.mainActivity);
        }
        return g.m_2.a;
    }
}
