package `in`.calvaria.mesanger.network.utils

object AppConstants {
    /**
     * Default message in NetworkError when no server message is parsed.
     */
    const val somethingWentWrong = "Something went wrong."
}
