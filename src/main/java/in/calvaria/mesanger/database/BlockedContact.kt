/*
 * Room entity for a blocked contact. The id defaults to 0, so Room assigns a new key on insert.
 */
package `in`.calvaria.mesanger.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "blocked_contact")
data class BlockedContact(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "phone_numbers") val phoneNumbers: String
)
