/*
 * Adds, lists and deletes unsent_list rows, deleting all of them or only those with an exact
 * mobile number, and fetches the newest row by timestamp.
 */
package `in`.calvaria.mesanger.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UnsentListDao {
    @Insert
    fun insertUnsentList(unsentList: UnsentList)

    @Query("DELETE FROM unsent_list")
    fun deleteAll()

    @Query("DELETE FROM unsent_list WHERE mobile_number = :mobileNumber")
    fun deleteByMobileNumber(mobileNumber: String)

    /**
     * An empty table gives null; when several rows share the highest timestamp all of them match,
     * and Room returns only the first it reads.
     */
    @Query("SELECT * FROM unsent_list WHERE timestamp = (SELECT MAX(timestamp) FROM unsent_list)")
    fun getLastUnsent(): UnsentList?

    @Query("SELECT * FROM unsent_list")
    fun getUnsentList(): List<UnsentList>
}
