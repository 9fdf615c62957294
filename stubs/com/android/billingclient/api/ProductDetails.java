// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here:
// ProductDetails, the details of one product, read from its JSON (the store's catalog entry).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String originalJson;
    private final JSONObject json;

    ProductDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getProductId() { return json.optString("productId"); }

    public String getProductType() { return json.optString("type"); }

    public String getTitle() { return json.optString("title"); }

    public String getName() { return json.optString("name", getTitle()); }

    public String getDescription() { return json.optString("description"); }

    @Override
    public String toString() { return "ProductDetails{jsonString='" + originalJson + "'}"; }
}
