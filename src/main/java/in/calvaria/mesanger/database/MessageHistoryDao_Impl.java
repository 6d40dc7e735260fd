/*
 * Reads and writes message_history, one row per mobile number with a time stamp. Statements are
 * prepared once in the constructor and reused: an insertion adapter for single rows, and two
 * shared delete statements, one for all rows and one for a given number. Every write runs inside
 * its own transaction. Both reads go through one private helper that turns the cursor into a list.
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

public final class MessageHistoryDao_Impl implements MessageHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageHistory> __insertionAdapterOfMessageHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageHistoryByMobileNumber;

  public MessageHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageHistory = new EntityInsertionAdapter<MessageHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a number already present fails with a constraint error and leaves
        // the stored time stamp as it was.
        return "INSERT OR ABORT INTO `message_history` (`mobile_number`,`time_stamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageHistory value) {
        // Both columns are NOT NULL, so each value must be set.
        stmt.bindString(1, value.getMobileNumber());
        stmt.bindString(2, value.getTimeStamp());
      }
    };
    this.__preparedStmtOfDeleteMessageHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM message_history";
      }
    };
    this.__preparedStmtOfDeleteMessageHistoryByMobileNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM message_history WHERE mobile_number = ?";
      }
    };
  }

  @Override
  public void insertMessageHistory(final MessageHistory messageHistory) {
    // Refuses to run inside a suspending transaction, then wraps the single insert so that a
    // failure rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageHistory.insert(messageHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessageHistory() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it
    // returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageHistory.release(_stmt);
    }
  }

  @Override
  public void deleteMessageHistoryByMobileNumber(final String mobileNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageHistoryByMobileNumber.acquire();
    // The number must equal the stored key exactly; the same number written with other spacing or
    // a prefix matches nothing.
    _stmt.bindString(1, mobileNumber);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageHistoryByMobileNumber.release(_stmt);
    }
  }

  @Override
  public List<MessageHistory> getAllMessageHistory() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM message_history", 0));
  }

  @Override
  public List<MessageHistory> getMessageHistoryByMobileNumber(final String mobileNumber) {
    // One bind slot, and because mobile_number is the key, the list holds at most one row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_history WHERE mobile_number = ?", 1);
    _statement.bindString(1, mobileNumber);
    return query(_statement);
  }

  private List<MessageHistory> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, and a missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final List<MessageHistory> _result = new ArrayList<MessageHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new MessageHistory(_cursor.getString(_cursorIndexOfMobileNumber), _cursor.getString(_cursorIndexOfTimeStamp)));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
