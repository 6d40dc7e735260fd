/*
 * Declares Room queries on the message_history table. They insert one row, and they read or delete
 * either every row or only the rows whose mobile_number exactly equals the given string.
 */
package `in`.calvaria.mesanger.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MessageHistoryDao {
    /**
     * No conflict strategy is set, so Room aborts the insert and throws if the row clashes with an
     * existing key.
     */
    @Insert
    fun insertMessageHistory(messageHistory: MessageHistory)

    @Query("DELETE FROM message_history")
    fun deleteMessageHistory()

    @Query("SELECT * FROM message_history")
    fun getAllMessageHistory(): List<MessageHistory>

    @Query("DELETE FROM message_history WHERE mobile_number = :mobileNumber")
    fun deleteMessageHistoryByMobileNumber(mobileNumber: String)

    @Query("SELECT * FROM message_history WHERE mobile_number = :mobileNumber")
    fun getMessageHistoryByMobileNumber(mobileNumber: String): List<MessageHistory>
}
