// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here:
// SkuDetails, the details of one in-app product, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * This stub accepts any JSON object, while the library throws IllegalArgumentException when
     * productId or type is empty.
     */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() { return originalJson; }

    public String getSku() { return json.optString("productId"); }

    public String getType() { return json.optString("type"); }

    public String getPrice() { return json.optString("price"); }

    public String getPriceCurrencyCode() { return json.optString("price_currency_code"); }

    public String getTitle() { return json.optString("title"); }

    public String getDescription() { return json.optString("description"); }

    public String getIntroductoryPrice() { return json.optString("introductoryPrice"); }

    public String getFreeTrialPeriod() { return json.optString("freeTrialPeriod"); }

    @Override
    public String toString() { return "SkuDetails: " + originalJson; }
}
