/*
 * Concrete LocalDatabase holding one table, AugmentedSkuDetails. createOpenHelper gives the SQLite
 * open-helper factory a RoomOpenHelper whose delegate creates, drops and validates that table and
 * stamps its schema identity into room_master_table. Room drives that delegate on create, open and
 * migration. clearAllTables empties the table, and createInvalidationTracker registers it for
 * change tracking. augmentedSkuDao builds its DAO once and reuses it.
 */
package com.fast.all.video.downloader.app.billing.db;

import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao;
import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao_Impl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Read without a lock in augmentedSkuDao and written only inside synchronized(this); volatile
   * makes the unlocked read see the DAO once it is assigned.
   */
  public volatile AugmentedSkuDetailsDao _augmentedSkuDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first identity string passed here is the same one written into room_master_table in createAllTables().
    // When the schema changes, both must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room wipes the schema, as the destructive migration fallback set in
        // LocalDatabase does; IF EXISTS keeps it from failing when the table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is only checked for null here: none of its methods runs,
            // and a null entry throws NullPointerException.
            Objects.requireNonNull(LocalDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Same null-only check as in dropAllTables; no callback method is called on creation.
            Objects.requireNonNull(LocalDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        LocalDatabase_Impl.this.mDatabase = _db;
        // Prepares the invalidation tracker on this connection so later writes to
        // AugmentedSkuDetails can be reported to observers.
        LocalDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Unlike the loops above, this one calls onOpen(_db) on every registered callback after the
        // handle is stored and internalInitInvalidationTracker(_db) has run.
        if (LocalDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // canPurchase and sku are NOT NULL, sku is the only primary key, and every other column is
        // nullable TEXT. onValidateSchema() expects exactly this shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `introductoryPrice` TEXT, `freeTrialPeriod` TEXT, `priceCurrencyCode` TEXT, PRIMARY KEY(`sku`))");
        // room_master_table holds a single row, id 42, whose identity_hash RoomOpenHelper reads on
        // later opens to detect a schema that no longer matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites that row instead of adding a second one if createAllTables
        // runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0905e2a9147d5e83d26c924d725511f9')");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers after a migration; createAllTables declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected columns must agree with the CREATE TABLE in createAllTables(). Only canPurchase and sku
        // are marked non-null, and the fourth argument is 1 only for sku, matching PRIMARY
        // KEY(`sku`).
        final HashMap<String, TableInfo.Column> _columnsAugmentedSkuDetails = new HashMap<String, TableInfo.Column>(10);
        _columnsAugmentedSkuDetails.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("introductoryPrice", new TableInfo.Column("introductoryPrice", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("freeTrialPeriod", new TableInfo.Column("freeTrialPeriod", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("priceCurrencyCode", new TableInfo.Column("priceCurrencyCode", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so the live table must have none for the
        // comparison below to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAugmentedSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAugmentedSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAugmentedSkuDetails = new TableInfo("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        // TableInfo.read takes the columns, foreign keys and indices of the table as it exists in
        // the file.
        final TableInfo _existingAugmentedSkuDetails = TableInfo.read(_db, "AugmentedSkuDetails");
        if (!_infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          // A false result makes RoomOpenHelper reject the database, with this message showing the
          // expected and the found table.
          return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.fast.all.video.downloader.app.util.billing.Subscription).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0905e2a9147d5e83d26c924d725511f9", "8966a53604d5168dab4cfc29e449536f");
    final Context _context = configuration.context;
    // Fails at once with a clear message instead of passing a null context on to the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    // The factory in the configuration decides the concrete SQLite helper that receives
    // _openCallback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Abstract in RoomDatabase: empties the one table in a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the DELETE in Room's transaction lets endTransaction trigger the invalidation
      // check for AugmentedSkuDetails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AugmentedSkuDetails`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(AugmentedSkuDetailsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table has no FTS shadow tables and no views depend on it, so both maps are empty and
    // only AugmentedSkuDetails is tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails");
  }

  @Override
  public AugmentedSkuDetailsDao augmentedSkuDao() {
    // Fast path without a lock once the DAO exists; the null check is repeated inside the lock so
    // two racing callers create only one AugmentedSkuDetailsDao_Impl.
    if (_augmentedSkuDao != null) {
      return _augmentedSkuDao;
    } else {
      synchronized(this) {
        if(_augmentedSkuDao == null) {
          _augmentedSkuDao = new AugmentedSkuDetailsDao_Impl(this);
        }
        return _augmentedSkuDao;
      }
    }
  }
}
