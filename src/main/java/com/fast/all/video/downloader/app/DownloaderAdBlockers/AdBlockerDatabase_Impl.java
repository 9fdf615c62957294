/*
 * Room database implementation for the single AdFilter table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the version 1 schema, then
 * wraps it in an SQLite helper from the configured factory. clearAllTables empties the table,
 * createInvalidationTracker watches only AdFilter, and adFilterDao lazily builds one shared DAO.
 */
package com.fast.all.video.downloader.app.DownloaderAdBlockers;

import android.content.Context;

import app.adblock.storage.AdFilterDao;
import app.adblock.storage.AdFilterDaoImpl;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdBlockerDatabase_Impl extends AdBlockerDatabase {
  // Volatile, so a thread that sees a non-null value on the unlocked read in adFilterDao also sees
  // a fully built DAO.
  public volatile AdFilterDao _adFilterDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _databaseConfig) {
    // Version 1 goes to the delegate; RoomOpenHelper compares the identity hash kept in
    // room_master_table with the expected hash passed after the delegate when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_databaseConfig, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only uid, ends_with_last and is_exception are NOT NULL; uid is assigned by SQLite when a
        // row is inserted without one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdFilter` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_str` TEXT, `starts_with` TEXT, `start_with_domain` TEXT, `contains` TEXT, `ends_with_last` INTEGER NOT NULL, `is_exception` INTEGER NOT NULL, `domains` TEXT, `excluded_domains` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps exactly one identity row even if creation runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18234eb4e81677cc0741491d83c54715')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AdFilter`");
        // These loops only reject null entries in mCallbacks.
        if (AdBlockerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AdBlockerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AdBlockerDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AdBlockerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AdBlockerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AdBlockerDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker starts and before each callback is passed it.
        AdBlockerDatabase_Impl.this.mDatabase = _db;
        AdBlockerDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AdBlockerDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AdBlockerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AdBlockerDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration runs, removes FTS sync triggers so that they do not fire during the
        // migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of AdFilter. Each Column gives name, type, not-null flag and primary-key
        // position, so uid is the only key column (position 1), and ends_with_last and
        // is_exception are the other not-null columns.
        final HashMap<String, TableInfo.Column> _columnsAdFilter = new HashMap<String, TableInfo.Column>(9);
        _columnsAdFilter.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsAdFilter.put("filter_str", new TableInfo.Column("filter_str", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("starts_with", new TableInfo.Column("starts_with", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("start_with_domain", new TableInfo.Column("start_with_domain", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("contains", new TableInfo.Column("contains", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("ends_with_last", new TableInfo.Column("ends_with_last", "INTEGER", true, 0, null, 1));
        _columnsAdFilter.put("is_exception", new TableInfo.Column("is_exception", "INTEGER", true, 0, null, 1));
        _columnsAdFilter.put("domains", new TableInfo.Column("domains", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("excluded_domains", new TableInfo.Column("excluded_domains", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdFilter = new TableInfo("AdFilter", _columnsAdFilter, _foreignKeysAdFilter, _indicesAdFilter);
        // TableInfo.read inspects the table actually on disk; any difference in columns, foreign
        // keys or indices fails validation with the Expected/Found text.
        final TableInfo _existingAdFilter = TableInfo.read(_db, "AdFilter");
        if (!_infoAdFilter.equals(_existingAdFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "AdFilter(com.fast.all.video.downloader.app.DownloaderAdBlockers.AdFilter).\n"
                  + " Expected:\n" + _infoAdFilter + "\n"
                  + " Found:\n" + _existingAdFilter);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18234eb4e81677cc0741491d83c54715", "0a6a50abfe0d5a0b93be49d339ac9c19");
    final Context _context = _databaseConfig.context;
    final String _name = _databaseConfig.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper comes from whatever factory the configuration carries, so the builder chooses the
    // SQLite backend.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = _databaseConfig.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Abstract in RoomDatabase: empties the one table in a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdFilter`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // VACUUM then shrinks it, but only outside any still-open outer transaction, where SQLite
      // would refuse it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker observes AdFilter by name alone.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdFilter");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdFilterDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AdFilterDao adFilterDao() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock, and the second
    // null check inside the lock stops two racing callers from each creating one, so every caller
    // gets the same instance.
    if (_adFilterDao != null) {
      return _adFilterDao;
    } else {
      synchronized(this) {
        if(_adFilterDao == null) {
          _adFilterDao = new AdFilterDaoImpl(this);
        }
        return _adFilterDao;
      }
    }
  }
}
