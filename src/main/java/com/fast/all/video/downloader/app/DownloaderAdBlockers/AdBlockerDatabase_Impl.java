package com.fast.all.video.downloader.app.DownloaderAdBlockers;

import android.content.Context;

import app.adblock.storage.AdFilterDao;
import app.adblock.storage.AdFilterDaoImpl;

import d.t.i_2;
import d.t.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdBlockerDatabase_Impl extends AdBlockerDatabase {
  public volatile AdFilterDao _adFilterDao;

  @Override
  public d.v.a.c_2 d(d.t.c_2 _databaseConfig) {
    final k_2 _openCallback = new k_2(_databaseConfig, new k_2.a(1) {
      @Override
      public void a(d.v.a.b_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `AdFilter` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_str` TEXT, `starts_with` TEXT, `start_with_domain` TEXT, `contains` TEXT, `ends_with_last` INTEGER NOT NULL, `is_exception` INTEGER NOT NULL, `domains` TEXT, `excluded_domains` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed with the open callback below. Change both
        // together when the schema changes.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18234eb4e81677cc0741491d83c54715')");
      }

      @Override
      public void b(d.v.a.b_2 _db) {
        _db.o("DROP TABLE IF EXISTS `AdFilter`");
        // These loops only reject null entries in h.
        if (AdBlockerDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AdBlockerDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(AdBlockerDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(d.v.a.b_2 _db) {
        if (AdBlockerDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AdBlockerDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(AdBlockerDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(d.v.a.b_2 _db) {
        // The database is stored before i runs and before each entry in h is passed it.
        AdBlockerDatabase_Impl.this.a_4 = _db;
        AdBlockerDatabase_Impl.this.i(_db);
        if (AdBlockerDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AdBlockerDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AdBlockerDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(d.v.a.b_2 _db) {
        d.t.r.b_2.a(_db);
      }

      @Override
      public void e(d.v.a.b_2 _db) {
      }

      // Compares the expected AdFilter layout with the one read from the database. A mismatch
      // returns false with both layouts in the message.
      @Override
      public k_2.b_2 g(d.v.a.b_2 _db) {
        // Sized for the nine columns of the create statement.
        final HashMap<String, d.t.r.c_2.a> _columnsAdFilter = new HashMap<String, d.t.r.c_2.a>(9);
        // Only uid carries 1 as the fourth argument, matching its primary key. The true flags
        // match the three NOT NULL columns.
        _columnsAdFilter.put("uid", new d.t.r.c_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsAdFilter.put("filter_str", new d.t.r.c_2.a("filter_str", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("starts_with", new d.t.r.c_2.a("starts_with", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("start_with_domain", new d.t.r.c_2.a("start_with_domain", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("contains", new d.t.r.c_2.a("contains", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("ends_with_last", new d.t.r.c_2.a("ends_with_last", "INTEGER", true, 0, null, 1));
        _columnsAdFilter.put("is_exception", new d.t.r.c_2.a("is_exception", "INTEGER", true, 0, null, 1));
        _columnsAdFilter.put("domains", new d.t.r.c_2.a("domains", "TEXT", false, 0, null, 1));
        _columnsAdFilter.put("excluded_domains", new d.t.r.c_2.a("excluded_domains", "TEXT", false, 0, null, 1));
        final HashSet<d.t.r.c_2.b_2> _foreignKeysAdFilter = new HashSet<d.t.r.c_2.b_2>(0);
        final HashSet<d.t.r.c_2.d_2> _indicesAdFilter = new HashSet<d.t.r.c_2.d_2>(0);
        final d.t.r.c_2 _infoAdFilter = new d.t.r.c_2("AdFilter", _columnsAdFilter, _foreignKeysAdFilter, _indicesAdFilter);
        final d.t.r.c_2 _existingAdFilter = d.t.r.c_2.a(_db, "AdFilter");
        if (!_infoAdFilter.equals(_existingAdFilter)) {
          return new k_2.b_2(false, "AdFilter(com.fast.all.video.downloader.app.DownloaderAdBlockers.AdFilter).\n"
                  + " Expected:\n" + _infoAdFilter + "\n"
                  + " Found:\n" + _existingAdFilter);
        }
        return new k_2.b_2(true, null);
      }
    }, "18234eb4e81677cc0741491d83c54715", "0a6a50abfe0d5a0b93be49d339ac9c19");
    final Context _context = _databaseConfig.b;
    final String _name = _databaseConfig.c;
    // A null context fails here, before any helper configuration is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final d.v.a.c_2.b_2 _sqliteConfig = new d.v.a.c_2.b_2(_context, _name, _openCallback, false);
    final d.v.a.c_2 _helper = _databaseConfig.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public i_2 c() {
    // No shadow tables or views; AdFilter is the only table tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i_2(this, _shadowTablesMap, _viewTables, "AdFilter");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AdFilterDao uses no type converters.
    _typeConvertersMap.put(AdFilterDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AdFilterDao adFilterDao() {
    // The field is volatile, so this unlocked read sees either null or a fully built DAO. The
    // locked recheck ensures only one AdFilterDaoImpl is ever created.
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
