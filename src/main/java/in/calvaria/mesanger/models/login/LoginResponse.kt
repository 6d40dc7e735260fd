/*
 * Top-level login reply mapped by Gson, nesting one Data object; only activation_date is bound to
 * a differently spelled Kotlin property.
 */
package `in`.calvaria.mesanger.models.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("sender_limit_warning")
    val sender_limit_warning: String,
    @SerializedName("sender_status")
    val sender_status: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("validity")
    val validity: String,
    @SerializedName("activation_date")
    val activationDate: String,
    @SerializedName("message")
    val message: String
)
