/*
 * Implements the DAO over a RoomDatabase. Writes go through a reusable insertion adapter and a
 * shared update statement, each inside a transaction. Reads build Subscription objects through
 * read, which finds columns by name. getSubscriptions wraps its query in LiveData from the
 * invalidation tracker, so observers get a new list when the table changes through Room.
 */
package com.fast.all.video.downloader.app.util.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fast.all.video.downloader.app.util.billing.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Hand-written Room implementation of AugmentedSkuDetailsDao (no annotation processor runs). */
public final class AugmentedSkuDetailsDao_Impl implements AugmentedSkuDetailsDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public AugmentedSkuDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE carries out the REPLACE conflict strategy, so a row with the same sku
        // is overwritten.
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`,`introductoryPrice`,`freeTrialPeriod`,`priceCurrencyCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        // SQLite has no boolean type, so canPurchase is stored as 1 or 0.
        stmt.bindLong(1, value.canPurchase ? 1 : 0);
        bindText(stmt, 2, value.sku);
        bindText(stmt, 3, value.type);
        bindText(stmt, 4, value.price);
        bindText(stmt, 5, value.title);
        bindText(stmt, 6, value.description);
        bindText(stmt, 7, value.originalJson);
        bindText(stmt, 8, value.introductoryPrice);
        bindText(stmt, 9, value.freeTrialPeriod);
        bindText(stmt, 10, value.priceCurrencyCode);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
      }
    };
  }

  /**
   * Stores a null field as SQL NULL instead of passing null to bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(Subscription subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubscription.insert(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(String sku, boolean canPurchase) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally even if the update fails, so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    _stmt.bindLong(1, canPurchase ? 1 : 0);
    bindText(_stmt, 2, sku);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public Subscription getSubscription(String sku) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails WHERE sku = ?", 1);
    if (sku == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // sku is the primary key, so there is at most one row; no row gives null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Subscription>> getSubscriptions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetails", 0);
    // The callable reruns the query each time the table is invalidated while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AugmentedSkuDetails"}, false, new Callable<List<Subscription>>() {
      @Override
      public List<Subscription> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled statement serves every rerun, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static Subscription read(Cursor cursor) {
    // Going through the constructor also derives purchaseState and details from canPurchase and
    // originalJson.
    return new Subscription(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sku")),
        text(cursor, "type"),
        text(cursor, "price"),
        text(cursor, "title"),
        text(cursor, "description"),
        text(cursor, "originalJson"),
        text(cursor, "introductoryPrice"),
        text(cursor, "freeTrialPeriod"),
        text(cursor, "priceCurrencyCode"));
  }

  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // The isNull check keeps NULL columns as null.
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
