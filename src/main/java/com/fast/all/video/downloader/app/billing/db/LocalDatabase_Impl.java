package com.fast.all.video.downloader.app.billing.db;

import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao;
import com.fast.all.video.downloader.app.util.dao.AugmentedSkuDetailsDao_Impl;

import d.t.i_2;
import d.t.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Schema binding for the single table AugmentedSkuDetails, keyed by `sku`.
 */
public final class LocalDatabase_Impl extends LocalDatabase {
  public volatile AugmentedSkuDetailsDao _augmentedSkuDao;

  @Override
  public d.v.a.c_2 d(d.t.c_2 configuration) {
    // The first identity string passed here is the same one written into room_master_table in a().
    // When the schema changes, both must change together.
    final k_2 _openCallback = new k_2(configuration, new k_2.a(1) {
      @Override
      public void b(d.v.a.b_2 _db) {
        // Drops the whole table, so every cached SKU row is lost when this runs.
        _db.o("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
        // This loop only checks that each registered callback is non-null; it invokes none of
        // them.
        if (LocalDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(LocalDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(d.v.a.b_2 _db) {
        if (LocalDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(LocalDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(d.v.a.b_2 _db) {
        LocalDatabase_Impl.this.a_4 = _db;
        LocalDatabase_Impl.this.i(_db);
        // Unlike the loops above, this one calls a(_db) on every registered callback after the
        // handle is stored and i(_db) has run.
        if (LocalDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = LocalDatabase_Impl.this.h.size(); _i < _size; _i++) {
            LocalDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void a(d.v.a.b_2 _db) {
        // canPurchase and sku are NOT NULL, sku is the only primary key, and every other column is
        // nullable TEXT. g() expects exactly this shape.
        _db.o("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, `introductoryPrice` TEXT, `freeTrialPeriod` TEXT, `priceCurrencyCode` TEXT, PRIMARY KEY(`sku`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0905e2a9147d5e83d26c924d725511f9')");
      }

      @Override
      public void e(d.v.a.b_2 _db) {
      }

      @Override
      public void f(d.v.a.b_2 _db) {
        d.t.r.b_2.a(_db);
      }

      @Override
      public k_2.b_2 g(d.v.a.b_2 _db) {
        // The expected columns must agree with the CREATE TABLE in a(). Only canPurchase and sku
        // are marked non-null, and the fourth argument is 1 only for sku, matching PRIMARY
        // KEY(`sku`).
        final HashMap<String, d.t.r.c_2.a> _columnsAugmentedSkuDetails = new HashMap<String, d.t.r.c_2.a>(10);
        _columnsAugmentedSkuDetails.put("canPurchase", new d.t.r.c_2.a("canPurchase", "INTEGER", true, 0, null, 1));
        _columnsAugmentedSkuDetails.put("sku", new d.t.r.c_2.a("sku", "TEXT", true, 1, null, 1));
        _columnsAugmentedSkuDetails.put("type", new d.t.r.c_2.a("type", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("price", new d.t.r.c_2.a("price", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("title", new d.t.r.c_2.a("title", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("description", new d.t.r.c_2.a("description", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("originalJson", new d.t.r.c_2.a("originalJson", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("introductoryPrice", new d.t.r.c_2.a("introductoryPrice", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("freeTrialPeriod", new d.t.r.c_2.a("freeTrialPeriod", "TEXT", false, 0, null, 1));
        _columnsAugmentedSkuDetails.put("priceCurrencyCode", new d.t.r.c_2.a("priceCurrencyCode", "TEXT", false, 0, null, 1));
        final HashSet<d.t.r.c_2.b_2> _foreignKeysAugmentedSkuDetails = new HashSet<d.t.r.c_2.b_2>(0);
        final HashSet<d.t.r.c_2.d_2> _indicesAugmentedSkuDetails = new HashSet<d.t.r.c_2.d_2>(0);
        final d.t.r.c_2 _infoAugmentedSkuDetails = new d.t.r.c_2("AugmentedSkuDetails", _columnsAugmentedSkuDetails, _foreignKeysAugmentedSkuDetails, _indicesAugmentedSkuDetails);
        final d.t.r.c_2 _existingAugmentedSkuDetails = d.t.r.c_2.a(_db, "AugmentedSkuDetails");
        // A mismatch is reported as a false result, carrying both the expected and the found
        // schema text, instead of throwing here.
        if (!_infoAugmentedSkuDetails.equals(_existingAugmentedSkuDetails)) {
          return new k_2.b_2(false, "AugmentedSkuDetails(com.fast.all.video.downloader.app.billing.model.AugmentedSkuDetails).\n"
                  + " Expected:\n" + _infoAugmentedSkuDetails + "\n"
                  + " Found:\n" + _existingAugmentedSkuDetails);
        }
        return new k_2.b_2(true, null);
      }
    }, "0905e2a9147d5e83d26c924d725511f9", "8966a53604d5168dab4cfc29e449536f");
    // A configuration without a context is rejected before any SQLite config is built.
    if (configuration.b == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d.v.a.c_2.b_2 _sqliteConfig = new d.v.a.c_2.b_2(configuration.b, configuration.c, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty converter list because it needs no type converters.
    _typeConvertersMap.put(AugmentedSkuDetailsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public i_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Change tracking covers only AugmentedSkuDetails, with no shadow tables or views.
    return new i_2(this, _shadowTablesMap, _viewTables, "AugmentedSkuDetails");
  }

  @Override
  public AugmentedSkuDetailsDao augmentedSkuDao() {
    // The DAO is created lazily and at most once. The volatile field plus the second check under
    // the lock stop two threads from each creating one.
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
