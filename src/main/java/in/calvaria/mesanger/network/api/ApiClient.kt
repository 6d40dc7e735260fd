package `in`.calvaria.mesanger.network.api

import `in`.calvaria.mesanger.network.utils.NetworkConstants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("DEPRECATION")
object ApiClient {

    /**
     * Built once, on first access to api. The OkHttp client is created only at that point. The
     * system property api.baseUrl, when set, points it at another server.
     */
    private val buildApi by lazy {
        Retrofit.Builder()
                .baseUrl(System.getProperty("api.baseUrl") ?: NetworkConstants.baseUrl)
                .client(loggingClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
    }
    val api: Api
        get() = buildApi

    private val interceptorLevel: HttpLoggingInterceptor.Level
        get() {
            // Logging is off, so no request or response data is written to the log.
            return HttpLoggingInterceptor.Level.NONE
        }

    /**
     * This is a getter, so each read builds a new client. It is read only inside buildApi.
     */
    private val loggingClient: OkHttpClient
        get() {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = interceptorLevel

            return OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(NetworkConstants.connectionTimeOut, TimeUnit.SECONDS)
                    .readTimeout(NetworkConstants.readTimeOut, TimeUnit.SECONDS)
                    .writeTimeout(NetworkConstants.writeTimeOut, TimeUnit.SECONDS)
                    .build()
        }
}
