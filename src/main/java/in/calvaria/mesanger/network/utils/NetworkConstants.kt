package `in`.calvaria.mesanger.network.utils

object NetworkConstants {

    /**
     * Must end with a slash, or Retrofit rejects the base URL.
     */
    const val baseUrl = "https://messenger-api.example/"

    /**
     * These values are in seconds; ApiClient applies them with TimeUnit.SECONDS.
     */
    const val connectionTimeOut = 30L
    const val readTimeOut = 30L
    const val writeTimeOut = 30L
}
