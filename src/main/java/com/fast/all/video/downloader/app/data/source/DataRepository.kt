/*
 * Connects to Play Billing as soon as the repository is constructed. Once setup reports OK, it
 * runs three asynchronous queries: legacy SKU details are synced into the DAO, product details go
 * into an in-memory map, and current purchases are fetched. Purchases from that query, and from
 * the purchase listener, go through processPurchases. It acknowledges any purchase not yet
 * acknowledged, then marks each product owned in the DAO, which is what the subscriptions LiveData
 * shows. A purchase can start either from a cached row's JSON or from a ProductDetails, and the
 * result always comes back through onPurchasesUpdated.
 */
package com.fast.all.video.downloader.app.data.source

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.util.AppUtils.syncSkuDetails
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.fast.all.video.downloader.app.billing.db.LocalDatabase
import com.fast.all.video.downloader.app.util.billing.Subscription
import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao

/**
 * The billing repository: talks to Google Play Billing for the in-app products and keeps their
 * details in LocalDatabase ("billingDb"), where an owned product has canPurchase = false.
 */
class DataRepository(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {
    private val skuDetailsDao: AugmentedSkuDetailsDao =
        LocalDatabase.getInstance(context.applicationContext).augmentedSkuDao()
    /**
     * Filled only by the product-details callback, keyed by product id; until that answers OK,
     * getProductDetails returns null.
     */
    private val productDetails = HashMap<String, ProductDetails>()
    /**
     * Registers this object as the purchase listener, so every purchase result lands in
     * onPurchasesUpdated; pending purchases are allowed here and are filtered out later until they
     * reach PURCHASED.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Every cached product row; observers read the purchase state from it. */
    val subscriptions: LiveData<List<Subscription>> = skuDetailsDao.getSubscriptions()

    init {
        // The connection is asynchronous, so no query can run until onBillingSetupFinished reports
        // OK.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: $billingResult")
        // On any other response code nothing is queried, and the cached rows keep whatever state
        // they had.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            queryProductDetails()
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder().setSkusList(INAPP_PRODUCTS).setType(BillingClient.SkuType.INAPP).build()
        // Each returned SkuDetails goes to the DAO through syncSkuDetails; a null list or non-OK
        // result is only logged.
        billingClient.querySkuDetailsAsync(params) { result, skuDetailsList ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                skuDetailsList.forEach { skuDetailsDao.syncSkuDetails(it) }
            } else {
                Log.d(TAG, "querySkuDetails: $result")
            }
        }
    }

    private fun queryProductDetails() {
        val products = INAPP_PRODUCTS.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Assigning by productId means a repeated query replaces the old entry instead of
                // adding a duplicate.
                list.forEach { productDetails[it.productId] = it }
            } else {
                Log.d(TAG, "queryProductDetails: $result")
            }
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // Only an OK answer is processed; a failed query leaves every row's owned state unchanged.
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                processPurchases(purchases)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: $billingResult")
        when (billingResult.responseCode) {
            // An OK result with a null list does nothing; ITEM_ALREADY_OWNED re-reads purchases so
            // an owned product is marked again; cancellations and errors fall to the empty branch.
            BillingClient.BillingResponseCode.OK -> if (purchases != null) processPurchases(purchases)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchases()
            else -> {}
        }
    }

    /** Acknowledges each new purchase and marks its product owned once it is acknowledged. */
    private fun processPurchases(purchases: List<Purchase>) {
        // Only PURCHASED passes, so a PENDING purchase is ignored until a later update or query
        // reports it as PURCHASED.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            if (purchase.isAcknowledged) {
                markOwned(purchase)
            } else {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The answer arrives asynchronously; on failure the product stays purchasable and
                // is retried only when queryPurchases runs again.
                billingClient.acknowledgePurchase(params) { result ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        markOwned(purchase)
                    } else {
                        Log.d(TAG, "acknowledgePurchase: $result")
                    }
                }
            }
        }
    }

    private fun markOwned(purchase: Purchase) {
        // One purchase can cover several products, and each one's row gets false, meaning it can
        // no longer be bought.
        purchase.products.forEach { skuDetailsDao.update(it, false) }
    }

    fun findSubscription(sku: String): Subscription? = skuDetailsDao.getSubscription(sku)

    fun getProductDetails(productId: String): ProductDetails? = productDetails[productId]

    /** Starts the Play purchase flow for a cached product row. */
    fun launchBillingFlow(activity: Activity, subscription: Subscription) {
        // Rebuilds a SkuDetails from the row's stored JSON; the SkuDetails constructor throws a
        // JSONException if that text is not valid JSON.
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(subscription.originalJson)).build()
        // Only the launch result is logged; whether the user actually bought arrives later in
        // onPurchasesUpdated.
        Log.d(TAG, "launchBillingFlow: ${billingClient.launchBillingFlow(activity, params)}")
    }

    /** Starts the Play purchase flow for a product's details. */
    fun launchBillingFlow(activity: Activity, details: ProductDetails) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        // The flow always carries exactly one product.
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        Log.d(TAG, "launchBillingFlow: ${billingClient.launchBillingFlow(activity, params)}")
    }

    companion object {
        private const val TAG = "DataRepository"
        /**
         * Every query uses this list, so a product id missing here is never fetched, cached or
         * marked owned.
         */
        val INAPP_PRODUCTS = listOf("remove_ads")
    }
}
