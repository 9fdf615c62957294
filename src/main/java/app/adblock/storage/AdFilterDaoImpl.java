package app.adblock.storage;

import android.database.Cursor;

import d.r.s;
import d.t.e_2;
import d.t.j_2;
import d.t.l_2;
import d.t.o;
import d.t.r.b_2;
import d.v.a.f_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdFilterDaoImpl implements AdFilterDao {
  public final j_2 database;

  public final e_2<AdFilter> insertionAdapter;

  public final o deleteStatement;

  public AdFilterDaoImpl(final j_2 database) {
    this.database = database;
    this.insertionAdapter = new e_2<AdFilter>(database) {
      @Override
      public String c() {
        // nullif(?, 0) binds a uid of 0 as NULL. OR ABORT makes a constraint conflict fail the
        // statement instead of replacing the row.
        return "INSERT OR ABORT INTO `AdFilter` (`uid`,`filter_str`,`starts_with`,`start_with_domain`,`contains`,`ends_with_last`,`is_exception`,`domains`,`excluded_domains`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final AdFilter value) {
        stmt.X(1, value.uid);
        if (value.filterStr == null) {
          stmt.y(2);
        } else {
          stmt.p(2, value.filterStr);
        }
        if (value.startsWith == null) {
          stmt.y(3);
        } else {
          stmt.p(3, value.startsWith);
        }
        if (value.startWithDomain == null) {
          stmt.y(4);
        } else {
          stmt.p(4, value.startWithDomain);
        }
        // List columns are stored as JSON text; a null JSON result binds SQL NULL instead of a
        // string.
        final String _tmp = AdFilterConverters.toJson(value.contains);
        if (_tmp == null) {
          stmt.y(5);
        } else {
          stmt.p(5, _tmp);
        }
        // Booleans are written as 1 or 0; getAll reads any non-zero value as true.
        final int _tmp_1 = value.endsWithLast ? 1 : 0;
        stmt.X(6, _tmp_1);
        final int _tmp_2 = value.isException ? 1 : 0;
        stmt.X(7, _tmp_2);
        final String _tmp_3 = AdFilterConverters.toJson(value.domains);
        if (_tmp_3 == null) {
          stmt.y(8);
        } else {
          stmt.p(8, _tmp_3);
        }
        final String _tmp_4 = AdFilterConverters.toJson(value.excludedDomains);
        if (_tmp_4 == null) {
          stmt.y(9);
        } else {
          stmt.p(9, _tmp_4);
        }
      }
    };
    this.deleteStatement = new o(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM adfilter";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AdFilter> producers) {
    // Call order matters: b, a and g all run before the try, so h in the finally only follows a
    // completed g.
    this.database.b();
    this.database.a();
    this.database.g();
    try {
      // One statement serves every row; an empty list runs no insert but still passes through l
      // and h.
      final f_2 _stmt = this.insertionAdapter.a();
      try {
        for (AdFilter _entity : producers) {
          this.insertionAdapter.e(_stmt, _entity);
          _stmt.l0();
        }
      } finally {
        // d receives the statement even when a row throws partway through the batch.
        this.insertionAdapter.d(_stmt);
      }
      // l is reached only when every row was bound and executed; h below runs in every case.
      this.database.l();
    } finally {
      this.database.h();
    }
  }

  @Override
  public void deleteAll() {
    this.database.b();
    // The statement is obtained before the try, so d in the finally always has one to take back.
    final f_2 _stmt = this.deleteStatement.a();
    this.database.a();
    this.database.g();
    try {
      _stmt.t();
      this.database.l();
    } finally {
      this.database.h();
      // d runs after h, so the statement is handed over only once the try has ended.
      this.deleteStatement.d(_stmt);
    }
  }

  @Override
  public List<AdFilter> getAll() {
    final String _sql = "SELECT * FROM adfilter";
    final l_2 _statement = l_2.n(_sql, 0);
    this.database.b();
    // The cursor and statement are released in the finally even when row mapping throws.
    final Cursor _cursor = b_2.c(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = s.l(_cursor, "uid");
      final int _cursorIndexOfFilterStr = s.l(_cursor, "filter_str");
      final int _cursorIndexOfStartsWith = s.l(_cursor, "starts_with");
      final int _cursorIndexOfStartWithDomain = s.l(_cursor, "start_with_domain");
      final int _cursorIndexOfContains = s.l(_cursor, "contains");
      final int _cursorIndexOfEndsWithLast = s.l(_cursor, "ends_with_last");
      final int _cursorIndexOfIsException = s.l(_cursor, "is_exception");
      final int _cursorIndexOfDomains = s.l(_cursor, "domains");
      final int _cursorIndexOfExcludedDomains = s.l(_cursor, "excluded_domains");
      // Presized to the row count so the list does not grow while reading.
      final List<AdFilter> _result = new ArrayList<AdFilter>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdFilter _item;
        _item = new AdFilter();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        if (_cursor.isNull(_cursorIndexOfFilterStr)) {
          _item.filterStr = null;
        } else {
          _item.filterStr = _cursor.getString(_cursorIndexOfFilterStr);
        }
        if (_cursor.isNull(_cursorIndexOfStartsWith)) {
          _item.startsWith = null;
        } else {
          _item.startsWith = _cursor.getString(_cursorIndexOfStartsWith);
        }
        if (_cursor.isNull(_cursorIndexOfStartWithDomain)) {
          _item.startWithDomain = null;
        } else {
          _item.startWithDomain = _cursor.getString(_cursorIndexOfStartWithDomain);
        }
        final List<String> _tmpContains;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfContains)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContains);
        }
        // A NULL column passes null to fromJson; whatever it returns is stored as is.
        _tmpContains = AdFilterConverters.fromJson(_tmp);
        _item.contains = _tmpContains;
        final int _tmpEndsWithLast;
        _tmpEndsWithLast = _cursor.getInt(_cursorIndexOfEndsWithLast);
        // Any non-zero integer reads as true, not only 1.
        _item.endsWithLast = _tmpEndsWithLast != 0;
        final int _tmpIsException;
        _tmpIsException = _cursor.getInt(_cursorIndexOfIsException);
        _item.isException = _tmpIsException != 0;
        final List<String> _tmpDomains;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDomains)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDomains);
        }
        _tmpDomains = AdFilterConverters.fromJson(_tmp_1);
        _item.domains = _tmpDomains;
        final List<String> _tmpExcludedDomains;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExcludedDomains)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExcludedDomains);
        }
        _tmpExcludedDomains = AdFilterConverters.fromJson(_tmp_2);
        _item.excludedDomains = _tmpExcludedDomains;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.s();
    }
  }
}
