/*
 * Base class for the Robolectric tests: it gives access to the application and its database,
 * clears the database singleton before every test, and supplies helpers for running database work
 * off the main thread, waiting on asynchronous screens, and storing a ready-made signed-in sender.
 */
package `in`.calvaria.mesanger

import android.os.Looper
import `in`.calvaria.mesanger.database.LoginDetails
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: each test gets a new application and data directory from Robolectric,
 * so the database that an earlier test opened is forgotten first.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app get() = RuntimeEnvironment.getApplication()

    val db get() = LoginDetailsDatabase.getInstance(app)

    @Before
    fun forgetDatabase() {
        val field = LoginDetailsDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // Setting the static instance field to null makes getInstance open a new database in this
        // test's data directory; JUnit runs this before the subclasses' own @Before methods, so
        // their stored rows land in that new database.
        field.set(null, null)
    }

    /** Runs database work off the main thread, as Room requires. */
    fun <T> offMain(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Lets the background work and the main looper run until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        // Waits at most ten seconds, draining the main looper and checking again every 10 ms; a
        // condition still false after that fails the test with "timed out".
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * The defaults build a complete row with id "7" and code "CODE7", and the validity lies far in
     * the future so the subscription check passes.
     */
    fun sender(name: String = "Asha", validity: String = "2999-12-31") = LoginDetails(
        "7", "CODE7", name, "9876543210", "u1", "text message", "whatsapp message",
        "http://127.0.0.1:1/image.png", "2026-01-01", "1", "mr", validity, "active"
    )

    fun storeSender(sender: LoginDetails = sender()) = offMain { db.loginDetailsDao().insertLoginDetails(sender) }
}
