package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.util.billing.Subscription;

public final class RemoveAdsPurchaseAction extends g.s.b.h_2 implements g.s.a.l_2 {
    public final MainActivity mainActivity;

    public RemoveAdsPurchaseAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object a(Object obj) {
        if ((Boolean) obj) {
            Subscription subscription = this.mainActivity.getUpdateViewModel().findSubscription("remove_ads");
            if (subscription != null) {
                MainActivity mainActivity = this.mainActivity;
                mainActivity.getUpdateViewModel().purchase(mainActivity, subscription);
            }
        }
        return g.m_2.a;
    }
}
