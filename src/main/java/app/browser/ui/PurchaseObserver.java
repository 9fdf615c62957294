/*
 * Acts as an androidx Observer of Subscription lists for a HomeFragment. Each entry's details are
 * logged. When the "remove_ads" entry cannot be purchased, the observer sets KEY_IS_PURCHASED to
 * true in the "preferenceName" preferences and shows a short toast. The flag and toast repeat on
 * every change that still holds such an entry.
 */
package app.browser.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.util.billing.Subscription;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseObserver implements Observer<List<Subscription>> {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(List<Subscription> obj) {
        HomeFragment homeFragment = this.homeFragment;
        Iterable skuList = (List) obj;
        int index = 0;
        for (Object item : skuList) {
            int nextIndex = index + 1;
            // The index counts items only so that a wrap past Integer.MAX_VALUE is raised through
            // CollectionsKt.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Subscription subscription = (Subscription) item;
            Log.d("Subscription_Event", String.valueOf(subscription.details));
            // Only a "remove_ads" sku with canPurchase false changes state; other entries are only
            // logged.
            if (Intrinsics.areEqual(subscription.sku, "remove_ads") && !subscription.canPurchase) {
                Context context = homeFragment.getMainActivity();
                Intrinsics.checkNotNull(context);
                // Mode 0 is MODE_PRIVATE; checkNotNull above throws if the fragment has no
                // MainActivity.
                SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("KEY_IS_PURCHASED", true);
                editor.apply();
                MainActivity activity = homeFragment.getMainActivity();
                Intrinsics.checkNotNull(activity);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "SuccessFully Purchased", 0).show();
            }
            index = nextIndex;
        }
    }

    public PurchaseObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
