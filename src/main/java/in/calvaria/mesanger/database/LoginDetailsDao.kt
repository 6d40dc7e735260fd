/*
 * Room queries for stored login records: look one up by id, insert or replace, list all, and
 * remove every row.
 */
package `in`.calvaria.mesanger.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LoginDetailsDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM login_details WHERE `id` = :id")
    fun getLoginDetailsById(id: String): LoginDetails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoginDetails(loginDetails: LoginDetails)

    @Query("SELECT * FROM login_details")
    fun getAllLoginDetails(): List<LoginDetails>

    /**
     * Empties the whole table rather than removing one record.
     */
    @Query("DELETE FROM login_details")
    fun deleteLoginDetails()
}
