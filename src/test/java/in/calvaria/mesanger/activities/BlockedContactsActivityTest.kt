/*
 * Tests the blocked-contacts screen, opened through the same tap on the settings screen that users
 * make, with two contacts stored first. The tests check the listing, adding a typed number,
 * refusing empty or non-numeric input, and that unblocking a contact updates both the list and the
 * count on the settings screen.
 */
package `in`.calvaria.mesanger.activities

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.calvaria.mesanger.AppTest
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.BlockedContact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class BlockedContactsActivityTest : AppTest() {

    private lateinit var settings: ActivityController<SettingsActivity>
    private lateinit var activity: BlockedContactsActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.rvBlockContacts)
    private val numberField get() = activity.findViewById<EditText>(R.id.etNumber)

    /** Opens the screen as the settings screen does, with two numbers already blocked. */
    @Before
    fun openFromSettings() {
        storeSender()
        offMain {
            db.blockedContactDao().insert(BlockedContact(name = "Asha", phoneNumbers = "9876543210"))
            db.blockedContactDao().insert(BlockedContact(name = "Ravi", phoneNumbers = "9123456780"))
        }
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().mBinding.tvBlockedContactInfo.performClick()
        // The intent the settings screen actually started is reused here, so the test breaks if
        // that tap stops opening this screen.
        activity = Robolectric.buildActivity(BlockedContactsActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        // The rows come from a background database read, so the test waits for both before any
        // assertion runs.
        waitFor { list.childCount == 2 }
    }

    private fun rows() = (0 until list.childCount).map { row ->
        list.getChildAt(row).let { it.findViewById<TextView>(R.id.tvContactName).text.toString() + " " + it.findViewById<TextView>(R.id.tvContactNumber).text }
    }

    private fun block(number: String) {
        numberField.setText(number)
        activity.findViewById<Button>(R.id.btnBlockNumber).performClick()
    }

    @Test
    fun storedContactsAreListed() {
        assertEquals(listOf("Asha 9876543210", "Ravi 9123456780"), rows())
    }

    @Test
    fun aBlockedNumberIsStoredAndListed() {
        block("+91 98220 12345")
        waitFor { list.childCount == 3 }
        // A number typed by hand is stored with the number also as the name, so the new third row
        // shows it twice, and the input field is cleared afterwards.
        assertEquals("+91 98220 12345 +91 98220 12345", rows()[2])
        assertEquals("", numberField.text.toString())
        assertEquals(3, offMain { db.blockedContactDao().getBlockedContacts() }.size)
    }

    @Test
    fun anEmptyFieldOrTextThatIsNoNumberIsRefused() {
        for (text in listOf("", "call me")) {
            block(text)
            // Both inputs are rejected before anything is stored, and the field shows the same
            // error text for each.
            assertEquals(app.getString(R.string.enterValidNumber), numberField.error.toString())
        }
        // The pause gives any wrongly started background insert time to finish, so the unchanged
        // count of two also rules out a late write.
        Thread.sleep(300)
        assertEquals(2, offMain { db.blockedContactDao().getBlockedContacts() }.size)
    }

    @Test
    fun unblockingRemovesTheRowAndSettingsShowsTheNewCount() {
        list.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Ravi 9123456780"), rows())

        // Pausing and resuming the settings screen makes it read the count again, which now starts
        // with the text for one blocked contact.
        settings.pause().resume()
        val info = settings.get().mBinding.tvBlockedContactInfo
        waitFor { info.text.startsWith(app.getString(R.string.number_of_contacts_blocked, "1")) }
        assertNull(offMain { db.blockedContactDao().getBlockedContactByPhoneNumber("9876543210") })
    }
}
