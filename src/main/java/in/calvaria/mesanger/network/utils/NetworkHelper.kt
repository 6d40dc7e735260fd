package `in`.calvaria.mesanger.network.utils

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.GsonBuilder
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.TimeoutCancellationException
import retrofit2.HttpException

/***
 *   This Class is used to decide if the Internet Connection is available or not.
 */

class NetworkHelper(private val context: Context) {

    //used to check Internet Connection. true if InternetConnection is available otherwise false.
    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active network this returns false, not an exception.
        return activeNetwork?.isConnected ?: false
    }

    @Suppress("PrivatePropertyName")
    companion object {
        private const val TAG = "NetworkHelper"
    }

    /***
     * @param throwable the error to convert.
     * @return NetworkError object with the status, status code and message of the failed request.
     */
    fun castNetworkError(throwable: Throwable): NetworkError {
        var networkError = NetworkError()
        // Any failure while reading or parsing the error body, including a missing body, leaves
        // the default error with status -1.
        try {
            // Connection, timeout and host-lookup failures all map to status 0 and code "0".
            if (throwable is ConnectException ||
                    throwable is TimeoutCancellationException ||
                    throwable is SocketTimeoutException ||
                    throwable is UnknownHostException) {
                networkError = NetworkError(0, "0")
            } else if (throwable is HttpException) {
                // Only @Expose fields are read, so status comes from the HTTP code, not from the
                // body.
                val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                val errorBody = throwable.response()?.errorBody()?.string()
                val errorResponse = gson.fromJson<NetworkError>(errorBody, NetworkError::class.java)
                networkError = NetworkError(
                        throwable.code(),
                        errorResponse.statusCode,
                        errorResponse.message)
            }
        } catch (e: Exception) {
        }
        return networkError
    }

}
