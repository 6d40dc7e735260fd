/*
 * Stores and reads LoginDetails rows in the login_details table through Room. The constructor
 * builds an insert adapter that writes all thirteen string fields and a shared statement that
 * empties the table. insertLoginDetails and deleteLoginDetails each wrap one of these in a
 * transaction. The two queries run SELECTs, turn rows into LoginDetails through the private cursor
 * converter, and close the cursor and release the pooled statement on every path. Each method
 * first asserts that it is not running inside a Room suspending transaction.
 */
package in.calvaria.mesanger.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LoginDetailsDao_Impl implements LoginDetailsDao {
  /**
   * The database that every adapter, statement and query in this class is tied to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginDetails> __insertionAdapterOfLoginDetails;

  /**
   * A single compiled DELETE reused across calls; Room hands it out through acquire and needs it
   * back through release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginDetails;

  public LoginDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginDetails = new EntityInsertionAdapter<LoginDetails>(__db) {
      @Override
      public String createQuery() {
        // The column list and bind indexes 1 to 13 below must stay in the same order. OR REPLACE
        // means details that clash with an existing row on the table's unique key overwrite that
        // row instead of throwing. Unlike blocked_contact, the id is bound as it is, with no
        // nullif.
        return "INSERT OR REPLACE INTO `login_details` (`id`,`login_code`,`sender_name`,`mobile_number`,`user_id`,`text_message`,`whatsapp_message`,`whatsapp_image`,`insert_date`,`status`,`language`,`validity`,`sender_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginDetails value) {
        // Each of the thirteen getters is bound in turn, and a null value becomes SQL NULL rather
        // than an empty string, so a null id is also inserted as NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLoginCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginCode());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderName());
        }
        if (value.getMobileNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileNumber());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getTextMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextMessage());
        }
        if (value.getWhatsAppMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWhatsAppMessage());
        }
        if (value.getWhatsAppImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWhatsAppImage());
        }
        if (value.getInsertDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInsertDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguage());
        }
        if (value.getValidity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValidity());
        }
        if (value.getSenderStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSenderStatus());
        }
      }
    };
    // The statement takes no arguments and removes every row in the table, not one user's details.
    this.__preparedStmtOfDeleteLoginDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM login_details";
        return _query;
      }
    };
  }

  @Override
  public void insertLoginDetails(final LoginDetails loginDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is ended in finally without setTransactionSuccessful if binding or
      // executing throws, so the write is rolled back.
      __insertionAdapterOfLoginDetails.insert(loginDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLoginDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so the release runs even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoginDetails.acquire();
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is ignored, so an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLoginDetails.release(_stmt);
    }
  }

  @Override
  public LoginDetails getLoginDetailsById(final String id) {
    final String _sql = "SELECT * FROM login_details WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which no id = NULL comparison matches, so the result is then null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LoginDetails _result;
      // There is no ORDER BY, so if more than one row shares the id, SQLite decides which comes
      // first; no row gives null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_inCalvariaMesangerDatabaseLoginDetails(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoginDetails> getAllLoginDetails() {
    final String _sql = "SELECT * FROM login_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so no rows give an empty list, not null.
      final List<LoginDetails> _result = new ArrayList<LoginDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginDetails _item;
        _item = __entityCursorConverter_inCalvariaMesangerDatabaseLoginDetails(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released both on success and on a throw from the
      // converter, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  private LoginDetails __entityCursorConverter_inCalvariaMesangerDatabaseLoginDetails(Cursor cursor) {
    // Indexes are looked up by name on each call, so the converter works with SELECT * whatever
    // the table's column order; a name the result lacks yields -1.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLoginCode = cursor.getColumnIndex("login_code");
    final int _cursorIndexOfSenderName = cursor.getColumnIndex("sender_name");
    final int _cursorIndexOfMobileNumber = cursor.getColumnIndex("mobile_number");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfTextMessage = cursor.getColumnIndex("text_message");
    final int _cursorIndexOfWhatsAppMessage = cursor.getColumnIndex("whatsapp_message");
    final int _cursorIndexOfWhatsAppImage = cursor.getColumnIndex("whatsapp_image");
    final int _cursorIndexOfInsertDate = cursor.getColumnIndex("insert_date");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfLanguage = cursor.getColumnIndex("language");
    final int _cursorIndexOfValidity = cursor.getColumnIndex("validity");
    final int _cursorIndexOfSenderStatus = cursor.getColumnIndex("sender_status");
    final String _tmpId;
    // Every field follows the same rule: -1 gives null, otherwise the column's text, which is
    // itself null when the stored value is NULL.
    if (_cursorIndexOfId == -1) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpLoginCode;
    if (_cursorIndexOfLoginCode == -1) {
      _tmpLoginCode = null;
    } else {
      _tmpLoginCode = cursor.getString(_cursorIndexOfLoginCode);
    }
    final String _tmpSenderName;
    if (_cursorIndexOfSenderName == -1) {
      _tmpSenderName = null;
    } else {
      _tmpSenderName = cursor.getString(_cursorIndexOfSenderName);
    }
    final String _tmpMobileNumber;
    if (_cursorIndexOfMobileNumber == -1) {
      _tmpMobileNumber = null;
    } else {
      _tmpMobileNumber = cursor.getString(_cursorIndexOfMobileNumber);
    }
    final String _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    }
    final String _tmpTextMessage;
    if (_cursorIndexOfTextMessage == -1) {
      _tmpTextMessage = null;
    } else {
      _tmpTextMessage = cursor.getString(_cursorIndexOfTextMessage);
    }
    final String _tmpWhatsAppMessage;
    if (_cursorIndexOfWhatsAppMessage == -1) {
      _tmpWhatsAppMessage = null;
    } else {
      _tmpWhatsAppMessage = cursor.getString(_cursorIndexOfWhatsAppMessage);
    }
    final String _tmpWhatsAppImage;
    if (_cursorIndexOfWhatsAppImage == -1) {
      _tmpWhatsAppImage = null;
    } else {
      _tmpWhatsAppImage = cursor.getString(_cursorIndexOfWhatsAppImage);
    }
    final String _tmpInsertDate;
    if (_cursorIndexOfInsertDate == -1) {
      _tmpInsertDate = null;
    } else {
      _tmpInsertDate = cursor.getString(_cursorIndexOfInsertDate);
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    }
    final String _tmpLanguage;
    if (_cursorIndexOfLanguage == -1) {
      _tmpLanguage = null;
    } else {
      _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
    }
    final String _tmpValidity;
    if (_cursorIndexOfValidity == -1) {
      _tmpValidity = null;
    } else {
      _tmpValidity = cursor.getString(_cursorIndexOfValidity);
    }
    final String _tmpSenderStatus;
    if (_cursorIndexOfSenderStatus == -1) {
      _tmpSenderStatus = null;
    } else {
      _tmpSenderStatus = cursor.getString(_cursorIndexOfSenderStatus);
    }
    // The arguments follow the insert column list, id through sender_status. All of them are
    // String, so swapping two here would put one field's text in another with no error.
    final LoginDetails _entity = new LoginDetails(_tmpId,_tmpLoginCode,_tmpSenderName,_tmpMobileNumber,_tmpUserId,_tmpTextMessage,_tmpWhatsAppMessage,_tmpWhatsAppImage,_tmpInsertDate,_tmpStatus,_tmpLanguage,_tmpValidity,_tmpSenderStatus);
    return _entity;
  }
}
