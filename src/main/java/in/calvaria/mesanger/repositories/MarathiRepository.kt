/*
 * Wraps the login request in a cold flow, so each collection runs one request and emits exactly
 * two values: a loading marker first, then a success or failure result.
 */
package `in`.calvaria.mesanger.repositories

import `in`.calvaria.mesanger.models.login.LoginResponse
import `in`.calvaria.mesanger.network.api.ApiClient
import `in`.calvaria.mesanger.network.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarathiRepository {

    /**
     * Emits Loading, then Success with the server's answer or Failure with what went wrong.
     */
    fun performLogin(loginCode: String, senderName: String, senderMobile: String, fcmToken: String): Flow<Result<LoginResponse>> = flow {
        emit(Result.Loading())
        // Any exception from the call becomes a Failure value, so collectors get a result instead
        // of an exception that would end the flow.
        val result: Result<LoginResponse> = try {
            Result.Success(ApiClient.api.performLogin(loginCode, senderName, senderMobile, fcmToken))
        } catch (e: Exception) {
            Result.Failure(e)
        }
        emit(result)
    }
}
