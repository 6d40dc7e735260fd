/*
 * Holds one record nested under the login reply's data key, and Gson fills each field from the
 * JSON key named in its SerializedName annotation.
 */
package `in`.calvaria.mesanger.models.login

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: String,
    @SerializedName("insert_date")
    val insert_date: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("text_message")
    val text_message: String,
    @SerializedName("user_id")
    val user_id: String,
    @SerializedName("whatsapp_image")
    val whatsapp_image: String,
    @SerializedName("whatsapp_message")
    val whatsapp_message: String
)
