/*
 * Declares one Room database holding all five entity tables, with one DAO per table, served
 * through a shared instance.
 */
package `in`.calvaria.mesanger.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/*
This class is responsible for creating and managing the Room database instance.
 */
@Database(
    entities = [LoginDetails::class, UnsentList::class, MessageHistory::class, MessageStats::class, BlockedContact::class],
    version = 2,
    exportSchema = false
)
abstract class LoginDetailsDatabase : RoomDatabase() {
    abstract fun loginDetailsDao(): LoginDetailsDao

    abstract fun unsentListDao(): UnsentListDao

    abstract fun messageHistoryDao(): MessageHistoryDao

    abstract fun messageStatsDao(): MessageStatsDao

    abstract fun blockedContactDao(): BlockedContactDao

    companion object {
        private var instance: LoginDetailsDatabase? = null

        /**
         * The function is synchronized, so concurrent first calls still build only one instance.
         * Passing the application context keeps the database from holding on to an activity.
         */
        @Synchronized
        fun getInstance(context: Context): LoginDetailsDatabase {
            if (instance == null) {
                // If the stored schema version differs from 2 and no migration exists, Room drops
                // and recreates every table. Bumping the version therefore erases saved data.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    LoginDetailsDatabase::class.java,
                    "login_details_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
