/*
 * Maps BlockedContact entities to and from the blocked_contact table through Room. The constructor
 * builds one insert adapter and one delete adapter over the shared RoomDatabase. insert and delete
 * each run their adapter inside a transaction of their own. The two queries run SELECTs and turn
 * each row into a BlockedContact through the private cursor converter, closing the cursor and
 * releasing the pooled statement on every path.
 */
package in.calvaria.mesanger.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BlockedContactDao_Impl implements BlockedContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlockedContact> __insertionAdapterOfBlockedContact;

  private final EntityDeletionOrUpdateAdapter<BlockedContact> __deletionAdapterOfBlockedContact;

  public BlockedContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockedContact = new EntityInsertionAdapter<BlockedContact>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity built with id 0 does not claim key
        // 0; where id is an INTEGER PRIMARY KEY, SQLite then picks a new rowid. OR REPLACE makes a
        // row that clashes on a unique key overwrite the stored one instead of failing.
        return "INSERT OR REPLACE INTO `blocked_contact` (`id`,`name`,`phone_numbers`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedContact value) {
        // Bind indexes 1 to 3 follow the column order in createQuery, and a null name or phone
        // number is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumbers() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumbers());
        }
      }
    };
    this.__deletionAdapterOfBlockedContact = new EntityDeletionOrUpdateAdapter<BlockedContact>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the name and phone numbers of the passed entity play no
        // part in the delete.
        return "DELETE FROM `blocked_contact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedContact value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final BlockedContact contact) {
    __db.assertNotSuspendingTransaction();
    // The transaction is ended in finally, so if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockedContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlockedContact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows that handle returns is dropped, so a contact whose id has no row
      // deletes nothing and does not fail.
      __deletionAdapterOfBlockedContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BlockedContact> getBlockedContacts() {
    final String _sql = "SELECT * FROM blocked_contact";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, and an empty table gives an empty list, never null.
      final List<BlockedContact> _result = new ArrayList<BlockedContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlockedContact _item;
        _item = __entityCursorConverter_inCalvariaMesangerDatabaseBlockedContact(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement handed back to Room on every path, including a
      // throw from the converter.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BlockedContact getBlockedContactByPhoneNumber(final String phoneNumber) {
    final String _sql = "SELECT * FROM blocked_contact WHERE phone_numbers = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      // A null phone number binds NULL, and phone_numbers = NULL is never true in SQL, so the
      // method then returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BlockedContact _result;
      // The match is on the whole stored string; if several rows share it, only the first row the
      // cursor yields is returned, and no row gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_inCalvariaMesangerDatabaseBlockedContact(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private BlockedContact __entityCursorConverter_inCalvariaMesangerDatabaseBlockedContact(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfPhoneNumbers = cursor.getColumnIndex("phone_numbers");
    final long _tmpId;
    // getColumnIndex gives -1 for a column absent from the result, so a missing id falls back to 0
    // and missing text columns to null instead of throwing.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0l;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpPhoneNumbers;
    if (_cursorIndexOfPhoneNumbers == -1) {
      _tmpPhoneNumbers = null;
    } else {
      _tmpPhoneNumbers = cursor.getString(_cursorIndexOfPhoneNumbers);
    }
    final BlockedContact _entity = new BlockedContact(_tmpId,_tmpName,_tmpPhoneNumbers);
    return _entity;
  }
}
