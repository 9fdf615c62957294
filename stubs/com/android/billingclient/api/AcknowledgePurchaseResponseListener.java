// Stand-in for Google Play Billing (com.android.billingclient:billing), not served here:
// the callback of BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
