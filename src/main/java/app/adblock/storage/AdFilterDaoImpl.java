/*
 * Room data access for the AdFilter table. One reusable insert adapter writes each filter as a
 * row, turning its three string lists into JSON text through AdFilterConverters and its two flags
 * into 1 or 0. A shared delete statement empties the table. getAll reads every row back with the
 * reverse conversions. Each write runs inside its own transaction on the database passed to the
 * constructor.
 */
package app.adblock.storage;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdFilterDaoImpl implements AdFilterDao {
  public final RoomDatabase database;

  // Built once in the constructor and reused for every insertAll call.
  public final EntityInsertionAdapter<AdFilter> insertionAdapter;

  // Compiled once and handed out by acquire and release, so repeated deleteAll calls reuse one
  // statement.
  public final SharedSQLiteStatement deleteStatement;

  public AdFilterDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AdFilter>(database) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so an unsaved filter does not bind an explicit 0.
        // INSERT OR ABORT makes a constraint conflict throw, which in insertAll skips
        // setTransactionSuccessful, and then endTransaction discards every row of the batch.
        return "INSERT OR ABORT INTO `AdFilter` (`uid`,`filter_str`,`starts_with`,`start_with_domain`,`contains`,`ends_with_last`,`is_exception`,`domains`,`excluded_domains`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AdFilter value) {
        // Placeholder positions 1 to 9 follow the column order in the INSERT text above, so the
        // two must change together.
        stmt.bindLong(1, value.uid);
        if (value.filterStr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.filterStr);
        }
        if (value.startsWith == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startsWith);
        }
        if (value.startWithDomain == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.startWithDomain);
        }
        // A list becomes JSON array text; for example ["ads","track"] is stored as the string
        // ["ads","track"] and read back by fromJson in getAll.
        final String _tmp = AdFilterConverters.toJson(value.contains);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Booleans are stored as 1 or 0 and read back in getAll as "not equal to 0".
        final int _tmp_1 = value.endsWithLast ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2 = value.isException ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3 = AdFilterConverters.toJson(value.domains);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final String _tmp_4 = AdFilterConverters.toJson(value.excludedDomains);
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every filter row is removed.
        final String _query = "DELETE FROM adfilter";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AdFilter> filters) {
    // Call order matters: the check and beginTransaction run before the try, so endTransaction in
    // the finally only follows a completed beginTransaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One statement serves every row (the adapter binds, executes and releases it); an empty
      // list runs no insert but still passes through setTransactionSuccessful and endTransaction.
      this.insertionAdapter.insert(filters);
      // setTransactionSuccessful is reached only when every row was bound and executed;
      // endTransaction below runs in every case.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is obtained before the try, so release in the finally always has one to take
    // back.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // release runs after endTransaction, so the statement is handed over only once the try has
      // ended.
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public List<AdFilter> getAll() {
    final String _sql = "SELECT * FROM adfilter";
    // The query has no placeholders, hence 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here,
      // and the finally block still closes the cursor.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFilterStr = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_str");
      final int _cursorIndexOfStartsWith = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_with");
      final int _cursorIndexOfStartWithDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "start_with_domain");
      final int _cursorIndexOfContains = CursorUtil.getColumnIndexOrThrow(_cursor, "contains");
      final int _cursorIndexOfEndsWithLast = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_with_last");
      final int _cursorIndexOfIsException = CursorUtil.getColumnIndexOrThrow(_cursor, "is_exception");
      final int _cursorIndexOfDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "domains");
      final int _cursorIndexOfExcludedDomains = CursorUtil.getColumnIndexOrThrow(_cursor, "excluded_domains");
      // Sized from the row count. An empty table gives an empty list, not null.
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
        // A NULL column passes null to Gson, which yields a null list rather than an empty one.
        _tmpContains = AdFilterConverters.fromJson(_tmp);
        _item.contains = _tmpContains;
        final int _tmpEndsWithLast;
        _tmpEndsWithLast = _cursor.getInt(_cursorIndexOfEndsWithLast);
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
      _statement.release();
    }
  }
}
