/*
 * Reads and writes rows of message_stats.
 */
package `in`.calvaria.mesanger.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessageStatsDao {
    /**
     * Returns null on an empty table, and the first row read when several exist; insertStats
     * replaces a row only when given an existing id, so id 0 adds a new row.
     */
    @Query("SELECT * FROM message_stats")
    fun getStats(): MessageStats?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStats(stats: MessageStats)
}
