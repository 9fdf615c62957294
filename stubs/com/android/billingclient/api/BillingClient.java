// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here:
// BillingClient, the app's connection to the Play Store. It talks to PlayStoreStandIn, which answers
// unpaid: no product is owned and every purchase flow ends without a purchase (USER_CANCELED).
// Results are delivered on the main thread, as the library does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /**
         * This stub ignores the call, and build does not require it, unlike the library, whose
         * build throws IllegalArgumentException when pending purchases are not enabled.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    /**
     * Only some of the library's response codes are defined here, with the same values.
     */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected.");
    }

    PurchasesUpdatedListener listener() { return listener; }

    void post(Runnable runnable) { mainHandler.post(runnable); }

    /**
     * Unlike the library, the connection never fails here: ready is set at once, setup always
     * finishes with OK, and onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        PlayStoreStandIn.store(context).connect(this);
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
        PlayStoreStandIn.store(context).disconnect(this);
    }

    public boolean isReady() { return ready; }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onSkuDetailsResponse(notReady(), null));
            return;
        }
        List<SkuDetails> found = PlayStoreStandIn.store(context).skuDetails(params.getSkusList(), params.getSkuType());
        post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onProductDetailsResponse(notReady(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = PlayStoreStandIn.store(context).productDetails(params.getProductList());
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onQueryPurchasesResponse(notReady(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = PlayStoreStandIn.store(context).ownedPurchases(params.getProductType());
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * Starts the purchase flow. The flow opens (OK is returned) for a product of the catalog that is
     * not owned, and then ends without a purchase: the listener gets USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return notReady();
        }
        // No purchase screen is shown, unlike the library.
        BillingResult launched = PlayStoreStandIn.store(context).launchFlow(params.productIds());
        if (launched.getResponseCode() == BillingResponseCode.OK) {
            post(() -> listener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a purchase."), null));
        } else {
            BillingResult failed = launched;
            post(() -> listener.onPurchasesUpdated(failed, null));
        }
        return launched;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onAcknowledgePurchaseResponse(notReady()));
            return;
        }
        BillingResult acknowledged = PlayStoreStandIn.store(context).acknowledge(params.getPurchaseToken());
        post(() -> responseListener.onAcknowledgePurchaseResponse(acknowledged));
    }
}
