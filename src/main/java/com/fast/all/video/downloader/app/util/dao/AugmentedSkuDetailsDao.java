/*
 * Room access to the cached product rows: a live list of all rows, a lookup by sku, an insert that
 * replaces a row with the same sku, and an update that changes only the purchasable flag.
 */
package com.fast.all.video.downloader.app.util.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fast.all.video.downloader.app.util.billing.Subscription;

import java.util.List;

/** Access to the billing cache table AugmentedSkuDetails (implemented by AugmentedSkuDetailsDao_Impl). */
@Dao
public interface AugmentedSkuDetailsDao {
    @Query("SELECT * FROM AugmentedSkuDetails")
    LiveData<List<Subscription>> getSubscriptions();

    @Query("SELECT * FROM AugmentedSkuDetails WHERE sku = :sku")
    Subscription getSubscription(String sku);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Subscription subscription);

    @Query("UPDATE AugmentedSkuDetails SET canPurchase = :canPurchase WHERE sku = :sku")
    void update(String sku, boolean canPurchase);
}
