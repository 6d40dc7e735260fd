/*
 * Checks how NetworkHelper.castNetworkError maps failures to NetworkError values: an HTTP error, a
 * refused connection, and any other exception.
 */
package `in`.calvaria.mesanger.network

import `in`.calvaria.mesanger.AppTest
import `in`.calvaria.mesanger.network.utils.NetworkError
import `in`.calvaria.mesanger.network.utils.NetworkHelper
import java.net.ConnectException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class NetworkHelperTest : AppTest() {

    @Test
    fun httpErrorsReadTheirBodyConnectionErrorsAreZeroAndOthersTheDefault() {
        val helper = NetworkHelper(app)
        // The statusCode in the JSON body is a string, so the expected NetworkError below carries
        // "42" as a string beside the numeric 400.
        val body = """{"statusCode":"42","message":"bad"}""".toResponseBody("application/json".toMediaType())
        // The expected value takes the 400 from the response and the status and message from the
        // error body.
        assertEquals(NetworkError(400, "42", "bad"), helper.castNetworkError(HttpException(Response.error<Any>(400, body))))
        // A refused connection is expected to give code 0 and status "0", with the message left at
        // its default.
        assertEquals(NetworkError(0, "0"), helper.castNetworkError(ConnectException("refused")))
        // Any other exception is expected to give a NetworkError with every field at its default.
        assertEquals(NetworkError(), helper.castNetworkError(IllegalStateException()))
    }
}
