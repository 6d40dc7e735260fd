/*
 * Keeps the unsent_list table: entries with a name, a mobile number, a boolean type and a
 * timestamp. The insert and both deletes each run in their own transaction, and the delete
 * statements are prepared once and reused. getLastUnsent and getUnsentList share one query helper
 * that maps cursor rows to UnsentList objects. getLastUnsent returns only one entry holding the
 * highest timestamp, or null when the table is empty.
 */
package in.calvaria.mesanger.database;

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

public final class UnsentListDao_Impl implements UnsentListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UnsentList> __insertionAdapterOfUnsentList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMobileNumber;

  public UnsentListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnsentList = new EntityInsertionAdapter<UnsentList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 fall back to AUTOINCREMENT. Any other id is stored as
        // given, and OR ABORT fails if that id already exists.
        return "INSERT OR ABORT INTO `unsent_list` (`id`,`name`,`mobile_number`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnsentList value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getMobileNumber());
        // true is stored as 1 and false as 0, and the query helper reads any nonzero value back as
        // true.
        stmt.bindLong(4, value.getType() ? 1 : 0);
        stmt.bindLong(5, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM unsent_list";
      }
    };
    this.__preparedStmtOfDeleteByMobileNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM unsent_list WHERE mobile_number = ?";
      }
    };
  }

  @Override
  public void insertUnsentList(final UnsentList unsentList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnsentList.insert(unsentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement returns to the pool even when the
      // delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByMobileNumber(final String mobileNumber) {
    __db.assertNotSuspendingTransaction();
    // mobile_number is not unique here, so every row holding exactly this number is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMobileNumber.acquire();
    _stmt.bindString(1, mobileNumber);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMobileNumber.release(_stmt);
    }
  }

  @Override
  public UnsentList getLastUnsent() {
    // All rows tied at the largest timestamp come back, and only the first in cursor order is
    // returned. For example, two rows at 1000 and one at 900 give a list of two, and the first of
    // those is returned.
    final List<UnsentList> _result = query("SELECT * FROM unsent_list WHERE timestamp = (SELECT MAX(timestamp) FROM unsent_list)");
    // An empty table gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<UnsentList> getUnsentList() {
    return query("SELECT * FROM unsent_list");
  }

  /**
   * Acquires zero bind slots, so it accepts only SQL without arguments.
   */
  private List<UnsentList> query(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<UnsentList> _result = new ArrayList<UnsentList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new UnsentList(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfMobileNumber), _cursor.getInt(_cursorIndexOfType) != 0,
            _cursor.getLong(_cursorIndexOfTimeStamp)));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally keeps both from leaking when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
