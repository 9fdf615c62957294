/*
 * Callback for the premium dialog. On true, it looks up the remove_ads subscription in the billing
 * view model and, if one is found, passes it to processSubscription with the main activity. On
 * false, or when the product is not found, it does nothing.
 */
package app.ui.listeners;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.fast.all.video.downloader.app.util.billing.Subscription;

public final class RemoveAdsPurchaseAction extends Lambda implements Function1 {
    public final MainActivity mainActivity;

    public RemoveAdsPurchaseAction(MainActivity mainActivity) {
        super(1);
        this.mainActivity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            Subscription subscription = this.mainActivity.getBillingViewModel().findSubscription("remove_ads");
            if (subscription != null) {
                MainActivity mainActivity = this.mainActivity;
                mainActivity.getBillingViewModel().processSubscription(mainActivity, subscription);
            }
        }
        return Unit.INSTANCE;
    }
}
