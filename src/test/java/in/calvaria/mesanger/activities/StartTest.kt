/*
 * Tests the screens around login against a mock HTTP server that answers every request with a
 * settable body. They cover input and connection checks before any request, the refusal, expired
 * and inactive cases, storage of the sender on success, the splash screen's route with and without
 * a stored sender, and the dashboard.
 */
package `in`.calvaria.mesanger.activities

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import `in`.calvaria.mesanger.AppTest
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.LoginDetails
import `in`.calvaria.mesanger.manager.Constants
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The one login server of the sandbox: ApiClient reads api.baseUrl only once. */
object LoginStandIn {
    /** The next answer; null refuses the login code like stubs/LoginServer.java. */
    @Volatile var answer: String? = null
    /**
     * The object is created on first access, so the server starts and the system property is set
     * before the first screen makes a request; every test class shares this one server.
     */
    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Every request gets the same answer; with none set, the refusal echoes the request's
            // login_code query parameter inside the error message.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(answer
                ?: """{"status":"error","message":"Login code ${request.requestUrl?.queryParameter("login_code")} is not valid."}""")
        }
        start()
        System.setProperty("api.baseUrl", url("/").toString())
    }
}

class StartTest : AppTest() {

    @Before
    fun refuse() { LoginStandIn.answer = null }

    /**
     * Builds a success answer in which only the validity and sender status can be changed; the
     * warning text "limit" is what the tests expect on the screen.
     */
    private fun ok(validity: String = "2999-12-31", status: String = "active") =
        """{"status":"success","validity":"$validity","sender_status":"$status","sender_limit_warning":"limit",
        "activation_date":"2026-01-01","message":"","data":{"id":"9","insert_date":"2026-01-02","language":"mr",
        "status":"1","text_message":"txt","user_id":"u9","whatsapp_image":"img","whatsapp_message":"wa"}}"""

    private fun signIn(code: String = "C9", name: String = "Ravi", mobile: String = "9123") =
        Robolectric.buildActivity(SignInActivity::class.java).setup().get().apply {
            listOf(R.id.etLoginCode to code, R.id.etUsername to name, R.id.etNumber to mobile)
                .forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
            findViewById<View>(R.id.btnLogin).performClick()
        }

    private fun Activity.text(id: Int = R.id.tvErrorMessages) = findViewById<TextView>(id).text.toString()

    private fun Activity.started() = shadowOf(this).peekNextStartedActivity()?.component?.className

    private fun requests() = LoginStandIn.server.requestCount

    @Test
    fun signInNeedsEveryFieldAndAConnection() {
        val before = requests()
        // A field holding only a space counts as empty, and the message is shown at once, before
        // any network check.
        assertEquals(Constants.requiredFields, signIn(mobile = " ").text())

        // With no active network the screen reports that it is offline, and the unchanged request
        // count shows that neither attempt reached the server.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = signIn()
        waitFor { offline.text() == Constants.noInternetConnection }
        assertEquals(before, requests())
    }

    @Test
    fun signInShowsTheRefusal() {
        val activity = signIn("X1")
        // The screen shows the server's message unchanged, including the echoed code.
        waitFor { activity.text() == "Login code X1 is not valid." }
    }

    @Test
    fun validActiveSignInStoresTheSenderAndOpensTheDashboard() {
        LoginStandIn.answer = ok()
        val activity = signIn()
        waitFor { activity.started() != null }
        assertEquals(DashboardActivity::class.java.name, activity.started())
        // The stored row joins the code, name and mobile from the form with the ids, messages and
        // dates from the server answer and its validity and status.
        assertEquals(
            listOf(LoginDetails("9", "C9", "Ravi", "9123", "u9", "txt", "wa", "img", "2026-01-02", "1", "mr", "2999-12-31", "active")),
            offMain { db.loginDetailsDao().getAllLoginDetails() })
    }

    @Test
    fun expiredOrInactiveSenderSeesTheLimitWarning() {
        // A validity in the past and an inactive status both show the warning, start no activity
        // and store nothing.
        for (answer in listOf(ok(validity = "2000-01-01"), ok(status = "inactive"))) {
            LoginStandIn.answer = answer
            val activity = signIn()
            waitFor { activity.text() == "limit" }
            assertNull(activity.started())
        }
        assertEquals(emptyList<LoginDetails>(), offMain { db.loginDetailsDao().getAllLoginDetails() })
    }

    @Test
    fun splashOpensSignInWithoutASenderAndShowsTheRefusalWithOne() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { first.started() != null }
        // Without a stored sender the splash screen goes straight to sign-in.
        assertEquals(SignInActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)

        storeSender()
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With a stored sender the splash screen logs in again with its stored code, so the
        // refusing server's message appears and no activity is started.
        waitFor { second.text() == "Login code CODE7 is not valid." }
        assertNull(second.started())
    }

    @Test
    fun dashboardShowsTheSendersMessagesAndOpensSettings() {
        storeSender()
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The dashboard reads the stored sender in the background, so the test waits until the
        // message texts are filled.
        waitFor { activity.text(R.id.tvWhatsAppMsg) == "whatsapp message" }
        assertEquals("text message", activity.text(R.id.tvTextMsg))
        activity.findViewById<View>(R.id.ivSettings).performClick()
        assertEquals(SettingsActivity::class.java.name, activity.started())
    }
}
