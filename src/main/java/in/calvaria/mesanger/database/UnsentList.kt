/*
 * Maps one unsent_list row: a name, a mobile number, a boolean type flag that Room stores as an
 * integer, and the timestamp that getLastUnsent ranks rows by.
 */
package `in`.calvaria.mesanger.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unsent_list")
data class UnsentList(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "mobile_number")
    val mobileNumber: String,
    @ColumnInfo(name = "type")
    val type: Boolean,
    @ColumnInfo(name = "timestamp")
    val timeStamp: Long
)
