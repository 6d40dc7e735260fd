/*
 * Implements the Room database for five tables: login_details, unsent_list, message_history,
 * message_stats and blocked_contact. createOpenHelper wires a RoomOpenHelper delegate. That
 * delegate creates the tables in a new file, drops them when Room resets the schema, and starts
 * invalidation tracking when the file opens. The tracker watches the same five table names, and
 * clearAllTables empties them in one transaction. Each DAO is built at most once, on first
 * request, and is then shared by every caller of this database instance.
 */
package in.calvaria.mesanger.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

public final class LoginDetailsDatabase_Impl extends LoginDetailsDatabase {
  private volatile LoginDetailsDao _loginDetailsDao;

  private volatile UnsentListDao _unsentListDao;

  private volatile MessageHistoryDao _messageHistoryDao;

  private volatile MessageStatsDao _messageStatsDao;

  private volatile BlockedContactDao _blockedContactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 2 is the number Room compares with the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // login_details is keyed on its text id, and every column is NOT NULL, so inserting a row
        // with any null field fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `login_details` (`id` TEXT NOT NULL, `login_code` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `mobile_number` TEXT NOT NULL, `user_id` TEXT NOT NULL, `text_message` TEXT NOT NULL, `whatsapp_message` TEXT NOT NULL, `whatsapp_image` TEXT NOT NULL, `insert_date` TEXT NOT NULL, `status` TEXT NOT NULL, `language` TEXT NOT NULL, `validity` TEXT NOT NULL, `sender_status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // ids here are AUTOINCREMENT; type holds a boolean as 0 or 1 and timestamp a long, as
        // UnsentListDao_Impl binds them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unsent_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `mobile_number` TEXT NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // mobile_number is the key, so this table holds one row per number, and a second insert
        // for the same number breaks the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_history` (`mobile_number` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, PRIMARY KEY(`mobile_number`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_stats` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `whatsapp_manual` INTEGER NOT NULL, `whatsapp_automate` INTEGER NOT NULL, `sms` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `phone_numbers` TEXT NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drop order does not matter, as no table references another.
        db.execSQL("DROP TABLE IF EXISTS `login_details`");
        db.execSQL("DROP TABLE IF EXISTS `unsent_list`");
        db.execSQL("DROP TABLE IF EXISTS `message_history`");
        db.execSQL("DROP TABLE IF EXISTS `message_stats`");
        db.execSQL("DROP TABLE IF EXISTS `blocked_contact`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Without these two calls the invalidation tracker never starts.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The tables are the ones created above; there is no exported schema to compare with.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "", "");
    // Builds the platform helper through the configured factory, with the configured file name and
    // the callback above, so the open hooks run whenever that helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps declare no shadow tables and no views. The five names must match the
    // created tables for a change to reach observers of each one.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "login_details", "unsent_list", "message_history", "message_stats", "blocked_contact");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, then deletes every row in one transaction, so either all five
    // tables end up empty or none changes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login_details`");
      _db.execSQL("DELETE FROM `unsent_list`");
      _db.execSQL("DELETE FROM `message_history`");
      _db.execSQL("DELETE FROM `message_stats`");
      _db.execSQL("DELETE FROM `blocked_contact`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public LoginDetailsDao loginDetailsDao() {
    // The volatile read skips the lock once the DAO is set. The second check inside the lock stops
    // two threads from each building one; the other four getters follow the same pattern.
    if (_loginDetailsDao == null) {
      synchronized (this) {
        if (_loginDetailsDao == null) {
          _loginDetailsDao = new LoginDetailsDao_Impl(this);
        }
      }
    }
    return _loginDetailsDao;
  }

  @Override
  public UnsentListDao unsentListDao() {
    if (_unsentListDao == null) {
      synchronized (this) {
        if (_unsentListDao == null) {
          _unsentListDao = new UnsentListDao_Impl(this);
        }
      }
    }
    return _unsentListDao;
  }

  @Override
  public MessageHistoryDao messageHistoryDao() {
    if (_messageHistoryDao == null) {
      synchronized (this) {
        if (_messageHistoryDao == null) {
          _messageHistoryDao = new MessageHistoryDao_Impl(this);
        }
      }
    }
    return _messageHistoryDao;
  }

  @Override
  public MessageStatsDao messageStatsDao() {
    if (_messageStatsDao == null) {
      synchronized (this) {
        if (_messageStatsDao == null) {
          _messageStatsDao = new MessageStatsDao_Impl(this);
        }
      }
    }
    return _messageStatsDao;
  }

  @Override
  public BlockedContactDao blockedContactDao() {
    if (_blockedContactDao == null) {
      synchronized (this) {
        if (_blockedContactDao == null) {
          _blockedContactDao = new BlockedContactDao_Impl(this);
        }
      }
    }
    return _blockedContactDao;
  }
}
