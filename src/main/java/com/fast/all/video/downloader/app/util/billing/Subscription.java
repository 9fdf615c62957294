package com.fast.all.video.downloader.app.util.billing;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the billing cache (table AugmentedSkuDetails in LocalDatabase "billingDb"): the Play
 * details of an in-app product plus canPurchase, which is false once the product is owned.
 */
@Entity(tableName = "AugmentedSkuDetails")
public class Subscription {
    public boolean canPurchase;
    @PrimaryKey
    @NonNull
    public String sku;
    public String type;
    public String price;
    public String title;
    public String description;
    public String originalJson;
    public String introductoryPrice;
    /** The free trial in days (stored in column freeTrialPeriod). */
    public String freeTrialPeriod;
    public String priceCurrencyCode;

    public Subscription(boolean canPurchase, @NonNull String sku, String type, String price, String title,
                        String description, String originalJson, String introductoryPrice,
                        String freeTrialPeriod, String priceCurrencyCode) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.originalJson = originalJson;
        this.introductoryPrice = introductoryPrice;
        this.freeTrialPeriod = freeTrialPeriod;
        this.priceCurrencyCode = priceCurrencyCode;
        this.purchaseState = canPurchase ? NOT_OWNED : OWNED;
        this.details = originalJson;
    }

    public static final int NOT_OWNED = 0;
    public static final int OWNED = 1;
    /** OWNED once the product is bought (canPurchase false), else NOT_OWNED; logged by the purchase observers. */
    public final int purchaseState;
    /** The product details JSON as Play gave it (the same text as originalJson). */
    public final String details;

    /** The trial length in days, read by AppUtils' syncSkuDetails. */
    public String getTrialDays() {
        return freeTrialPeriod;
    }
}
