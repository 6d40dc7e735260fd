/*
 * Maps one row of message_stats holding three integer counters; an id of 0 lets Room generate a
 * key, which decides whether MessageStatsDao.insertStats replaces or adds a row.
 */
package `in`.calvaria.mesanger.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_stats")
data class MessageStats(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "whatsapp_manual")
    val whatsAppManual: Int,
    @ColumnInfo(name = "whatsapp_automate")
    val whatsAppAutomate: Int,
    @ColumnInfo(name = "sms")
    val sms: Int
)
