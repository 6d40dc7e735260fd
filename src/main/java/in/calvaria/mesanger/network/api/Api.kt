package `in`.calvaria.mesanger.network.api

import `in`.calvaria.mesanger.models.MarathiResponse
import `in`.calvaria.mesanger.models.logcall.LogCallResponse
import `in`.calvaria.mesanger.models.login.LoginResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All calls are suspend functions, so callers must run them inside a coroutine.
 */
interface Api {

    @GET("api_sender_login.php")
    suspend fun performLogin(
        @Query("login_code") loginCode: String,
        @Query("sender_name") senderName: String,
        @Query("sender_mobile") senderMobile: String,
        @Query("token") token: String
    ): LoginResponse

    /**
     * Every value is sent as a query parameter on a GET request.
     */
    @GET("api_calllog.php")
    suspend fun logCalls(
        @Query("login_code") loginCode: String,
        @Query("mobile") mobile: String,
        @Query("call_from") callFrom: String,
        @Query("call_time") callTime: String,
        @Query("whatsapp") whatsapp: String,
        @Query("sms") sms: String,
        @Query("whatsapp_auto") whatsappAuto: String
    ): LogCallResponse

    /**
     * The return type is nullable, so callers must handle a null result.
     */
    @POST("sandeep/marathiApi.php")
    suspend fun getMarathiFromApi():MarathiResponse?
}
