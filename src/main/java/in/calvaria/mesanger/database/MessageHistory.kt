/*
 * Room entity that keeps one timestamp per mobile number, because the number is the primary key.
 */
package `in`.calvaria.mesanger.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_history")
data class MessageHistory(
    @PrimaryKey
    @ColumnInfo(name = "mobile_number")
    var mobileNumber: String,

    @ColumnInfo(name = "time_stamp")
    var timeStamp: String
)
