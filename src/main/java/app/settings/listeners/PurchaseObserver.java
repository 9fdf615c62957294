/*
 * Observes a list of Subscription objects and logs each one's purchaseState. When the remove_ads
 * entry can no longer be purchased, it marks it as bought in preferences and shows a toast. The
 * whole list is walked, so duplicate remove_ads entries each repeat the write and the toast.
 */
package app.settings.listeners;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;

import com.fast.all.video.downloader.app.util.billing.Subscription;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseObserver implements Observer {
    public final SettingsActivity activity;

    public PurchaseObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SettingsActivity settingsActivity = this.activity;
        // The observed value must be a List of Subscription; any other element type fails at the
        // cast below with ClassCastException.
        Iterable subscriptionList = (List) value;
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(subscriptionList, "skuList");
        // The counter exists only for the overflow guard and plays no part in matching.
        int index = 0;

        for (Iterator iterator = subscriptionList.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // Reachable only after more than Integer.MAX_VALUE items, when the index wraps
            // negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Subscription subscription = (Subscription) item;
            Log.d("Subscription_Event", String.valueOf(subscription.purchaseState));
            // A remove_ads item with canPurchase false is taken as already owned; other SKUs are
            // only logged.
            if (Intrinsics.areEqual(subscription.sku, "remove_ads") && !subscription.canPurchase) {
                Intrinsics.checkNotNullParameter(settingsActivity, "activity");
                Intrinsics.checkNotNullParameter("KEY_IS_PURCHASED", "key");
                // Mode 0 is Context.MODE_PRIVATE, as the check message states; the flag goes into
                // the file named preferenceName.
                SharedPreferences preferences = settingsActivity.getSharedPreferences("preferenceName", 0);
                Intrinsics.checkNotNullExpressionValue(preferences, "activity.getSharedPreferences(\"preferenceName\", Context.MODE_PRIVATE)");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("KEY_IS_PURCHASED", true);
                // apply writes asynchronously, so the toast can appear before the value reaches
                // disk.
                editor.apply();
                Toast.makeText(settingsActivity, "SuccessFully Purchased", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
