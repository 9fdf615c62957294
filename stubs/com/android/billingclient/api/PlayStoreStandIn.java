// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here:
// the Play Store side that BillingClient talks to. Not part of the real library.
// The product catalog is the data file assets/play_billing_products.json (a JSON array of products:
// productId, type, title, name, description, price, price_currency_code), standing in for the
// products set up in the Play Console. Nothing is owned: the only way to own a product is a test's
// own call to recordPurchase, which stands in for a user completing a payment.
// The store's state belongs to one Application instance (a new app process starts unpaid).
package com.android.billingclient.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PlayStoreStandIn {
    public static final String CATALOG_ASSET = "play_billing_products.json";

    private static PlayStoreStandIn current;

    private final Context appContext;
    private final List<BillingClient> clients = new ArrayList<>();
    private final Map<String, JSONObject> catalog = new LinkedHashMap<>();
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();

    private PlayStoreStandIn(Context appContext) {
        this.appContext = appContext;
        try (InputStream in = appContext.getAssets().open(CATALOG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONArray products = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                catalog.put(product.getString("productId"), product);
            }
        } catch (IOException | JSONException e) {
            // No catalog file: the store offers no product.
        }
    }

    static synchronized PlayStoreStandIn store(Context context) {
        Context appContext = context.getApplicationContext();
        if (current == null || current.appContext != appContext) {
            current = new PlayStoreStandIn(appContext);
        }
        return current;
    }

    /**
     * For tests only: records that the user bought productId, as a completed payment would, and tells
     * every connected BillingClient's PurchasesUpdatedListener (OK with the new, unacknowledged
     * purchase). Returns false when the catalog has no such product.
     */
    public static boolean recordPurchase(Context context, String productId) {
        PlayStoreStandIn store = store(context);
        List<BillingClient> listeners;
        Purchase purchase;
        synchronized (store) {
            JSONObject product = store.catalog.get(productId);
            if (product == null) {
                return false;
            }
            try {
                JSONObject json = new JSONObject()
                        .put("productIds", new JSONArray().put(productId))
                        .put("type", product.optString("type"))
                        .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("acknowledged", false);
                store.owned.put(productId, json);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listeners = new ArrayList<>(store.clients);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        for (BillingClient client : listeners) {
            client.post(() -> client.listener().onPurchasesUpdated(
                    BillingClient.result(BillingClient.BillingResponseCode.OK, ""), purchases));
        }
        return true;
    }

    synchronized void connect(BillingClient client) {
        if (!clients.contains(client)) clients.add(client);
    }

    synchronized void disconnect(BillingClient client) {
        clients.remove(client);
    }

    synchronized List<SkuDetails> skuDetails(List<String> skus, String type) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : skus) {
            JSONObject product = catalog.get(sku);
            if (product != null && product.optString("type").equals(type)) {
                try {
                    found.add(new SkuDetails(product.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found;
    }

    synchronized List<ProductDetails> productDetails(List<QueryProductDetailsParams.Product> products) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : products) {
            JSONObject product = catalog.get(wanted.getProductId());
            if (product != null && product.optString("type").equals(wanted.getProductType())) {
                try {
                    found.add(new ProductDetails(product.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found;
    }

    synchronized List<Purchase> ownedPurchases(String type) {
        List<Purchase> purchases = new ArrayList<>();
        for (JSONObject json : owned.values()) {
            if (json.optString("type").equals(type)) {
                try {
                    purchases.add(new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return purchases;
    }

    synchronized BillingResult launchFlow(List<String> productIds) {
        if (productIds.isEmpty()) {
            return BillingClient.result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "No product given.");
        }
        for (String productId : productIds) {
            if (!catalog.containsKey(productId)) {
                return BillingClient.result(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + productId);
            }
            if (owned.containsKey(productId)) {
                return BillingClient.result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, "Already owned: " + productId);
            }
        }
        return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
    }

    synchronized BillingResult acknowledge(String purchaseToken) {
        for (JSONObject json : owned.values()) {
            if (json.optString("purchaseToken").equals(purchaseToken)) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
            }
        }
        return BillingClient.result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "No such purchase.");
    }
}
