/*
 * Boolean callback: when true, it looks up the remove_ads subscription through the activity's
 * utility helper and passes it with the activity to processSubscription. False does nothing, and
 * so does a subscription that cannot be found.
 */
package app.settings.listeners;

import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import com.fast.all.video.downloader.app.util.billing.Subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Represents an action for removing ads.
 */
public final class RemoveAdsAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingsActivity activity;

    public RemoveAdsAction(SettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean value) {
        // The cast unboxes the argument, so a null Boolean throws NullPointerException.
        if ((Boolean) value) {
            Subscription subscription = this.activity.getUtilsHelper().findSubscription("remove_ads");
            // If no subscription is found, the call returns quietly with no feedback to the user.
            if (subscription != null) {
                SettingsActivity settingsActivity = this.activity;
                settingsActivity.getUtilsHelper().processSubscription(settingsActivity, subscription);
            }
        }

        return Unit.INSTANCE;
    }
}
