/*
 * Watches the list of Subscription objects from billing and logs each entry's purchase state. When
 * a remove_ads entry can no longer be purchased, it records the product as bought in private
 * shared preferences under KEY_IS_PURCHASED and shows a toast. The toast repeats on every emission
 * that still contains that entry.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.Observer;
import android.widget.Toast;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import com.fast.all.video.downloader.app.util.billing.Subscription;

import java.util.List;

public final class PurchaseListObserver implements Observer {
    public final MainActivity mainActivity;

    public PurchaseListObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Context context = this.mainActivity;
        // The value must be a non-null List whose elements are Subscription objects; any other
        // element type fails the cast inside the loop.
        List skuList = (List) obj;
        for (Object item : skuList) {
            Subscription subscription = (Subscription) item;
            Log.d("Subscription_Event", String.valueOf(subscription.purchaseState));
            // Store the purchased flag for the "remove_ads" product
            if ("remove_ads".equals(subscription.sku) && !subscription.canPurchase) {
                // apply() writes in the background. This observer only ever sets the flag to true,
                // never back to false.
                SharedPreferences sharedPreferences = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("KEY_IS_PURCHASED", true);
                editor.apply();
                Toast.makeText(context, "SuccessFully Purchased", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
