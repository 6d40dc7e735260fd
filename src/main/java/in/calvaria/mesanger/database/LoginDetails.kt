/*
 * Room entity holding one login record under a string key. Every other field, including the date,
 * status and validity, is also stored as text.
 */
package `in`.calvaria.mesanger.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The string id is the primary key, and the DAO inserts with replace. Saving a record whose id
 * already exists overwrites the whole row.
 */
@Entity(tableName = "login_details")
data class LoginDetails(
    @PrimaryKey @ColumnInfo(name = "id") var id: String,
    @ColumnInfo(name = "login_code") var loginCode: String,
    @ColumnInfo(name = "sender_name") var senderName: String,
    @ColumnInfo(name = "mobile_number") var mobileNumber: String,
    @ColumnInfo(name = "user_id") var userId: String,
    @ColumnInfo(name = "text_message") var textMessage: String,
    @ColumnInfo(name = "whatsapp_message") var whatsAppMessage: String,
    @ColumnInfo(name = "whatsapp_image") var whatsAppImage: String,
    @ColumnInfo(name = "insert_date") var insertDate: String,
    @ColumnInfo(name = "status") var status: String,
    @ColumnInfo(name = "language") var language: String,
    @ColumnInfo(name = "validity") var validity: String,
    @ColumnInfo(name = "sender_status") var senderStatus: String
)
