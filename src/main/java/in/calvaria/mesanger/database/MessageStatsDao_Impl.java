/*
 * Stores and reads the message counters for manual WhatsApp, automated WhatsApp and SMS. getStats
 * reads the first row of message_stats. insertStats writes a whole row in its own transaction,
 * replacing any row that has the same id.
 */
package in.calvaria.mesanger.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageStatsDao_Impl implements MessageStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageStats> __insertionAdapterOfMessageStats;

  public MessageStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageStats = new EntityInsertionAdapter<MessageStats>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id, while OR
        // REPLACE lets a nonzero id overwrite its row. For example, id 0 adds a row and id 1
        // rewrites row 1.
        return "INSERT OR REPLACE INTO `message_stats` (`id`,`whatsapp_manual`,`whatsapp_automate`,`sms`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageStats value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWhatsAppManual());
        stmt.bindLong(3, value.getWhatsAppAutomate());
        stmt.bindLong(4, value.getSms());
      }
    };
  }

  @Override
  public MessageStats getStats() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_stats", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; an empty table gives null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // The id is read as a long and the three counters as ints, each column found by name, and a
      // missing column throws.
      return new MessageStats(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_manual")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "whatsapp_automate")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sms")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertStats(final MessageStats stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageStats.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
