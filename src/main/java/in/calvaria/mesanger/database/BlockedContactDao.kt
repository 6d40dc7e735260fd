/*
 * Room queries for blocked contacts: insert, delete matched by primary key, list all rows, and
 * find one by phone number.
 */
package `in`.calvaria.mesanger.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BlockedContactDao {

    @Insert
    fun insert(blockedContact: BlockedContact)

    @Delete
    fun delete(blockedContact: BlockedContact)

    @Query("SELECT * FROM blocked_contact")
    fun getBlockedContacts(): List<BlockedContact>

    /**
     * This is an exact string match, and it returns null when no row matches.
     */
    @Query("SELECT * FROM blocked_contact WHERE phone_numbers = :phoneNumber LIMIT 1")
    fun getBlockedContactByPhoneNumber(phoneNumber: String): BlockedContact?

}
