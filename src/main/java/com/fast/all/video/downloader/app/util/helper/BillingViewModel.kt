/*
 * Passes billing calls through to DataRepository. The three LiveData properties are the same
 * repository.subscriptions stream under different names. The two purchase calls each hand an
 * Activity and a product to repository.launchBillingFlow.
 */
package com.fast.all.video.downloader.app.util.helper

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails
import com.fast.all.video.downloader.app.data.source.DataRepository
import com.fast.all.video.downloader.app.util.billing.Subscription

/**
 * The billing view model: the cached products with their purchase state, and the remove-ads
 * purchase flow, over DataRepository.
 */
class BillingViewModel(private val repository: DataRepository) : ViewModel() {
    val purchaseStatus: LiveData<List<Subscription>> = repository.subscriptions
    val purchaseList: LiveData<List<Subscription>> get() = purchaseStatus
    val purchaseState: LiveData<List<Subscription>> get() = purchaseStatus

    fun findSubscription(sku: String): Subscription? = repository.findSubscription(sku)

    /**
     * Starts a purchase from a cached row; launchPurchaseFlow does the same from Play's
     * ProductDetails.
     */
    fun processSubscription(activity: Activity, subscription: Subscription) {
        repository.launchBillingFlow(activity, subscription)
    }

    fun getProductDetails(productId: String): ProductDetails? = repository.getProductDetails(productId)

    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails) {
        repository.launchBillingFlow(activity, productDetails)
    }
}
