package `in`.calvaria.mesanger.network.utils

/**
 * Loading carries no data. Failure keeps the raw throwable for castNetworkError.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure<out T>(val exception: Throwable) : Result<T>()
    data class Loading<out T>(val isLoading: Boolean = true) : Result<T>()
}
