package `in`.calvaria.mesanger.network.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Status -1 means an unknown failure, 0 means no connection, and anything else is the HTTP code.
 */
data class NetworkError(
        val status: Int = -1,
        @SerializedName("statusCode") @Expose val statusCode: String = "-1",
        @SerializedName("message") @Expose val message: String = AppConstants.somethingWentWrong
)
