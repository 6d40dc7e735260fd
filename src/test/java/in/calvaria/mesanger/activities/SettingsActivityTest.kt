/*
 * Tests the settings screen with a signed-in sender. It checks the header, statistics and blocked
 * count it shows, and that each choice (delay, messaging app type, SMS, automation) is stored in
 * SharePreferenceManager and shown again when the screen is reopened. It also covers the
 * log-sharing dialog that only the stored login code unlocks, and the logout confirmation.
 */
package `in`.calvaria.mesanger.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import `in`.calvaria.mesanger.AppTest
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.MessageStats
import `in`.calvaria.mesanger.manager.SharePreferenceManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsActivityTest : AppTest() {

    /** The licence check stands before this screen: tries begin with a signed-in sender. */
    @Before
    fun signIn() = storeSender(sender(name = "Sandeep Kulkarni"))

    private fun open(): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Sender details and the blocked count are read in the background, so the helper returns
        // only after both texts have been filled in.
        waitFor { activity.mBinding.tvSenderInfo.text.isNotEmpty() && activity.mBinding.tvBlockedContactInfo.text.isNotEmpty() }
        return activity
    }

    private fun install(vararg packageNames: String) = packageNames.forEach { name ->
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name }
        })
    }

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun openingShowsSenderStatsAndBlockedCount() {
        val b = open().mBinding
        // The header joins the login code in brackets, the shortened sender name followed by "..."
        // and the validity on a second line.
        assertEquals("(CODE7) - Sandeep...\n valid till: 2999-12-31", b.tvSenderInfo.text.toString())
        assertEquals("Version 1.0", b.tvApplicationVersion.text.toString())
        assertEquals("WhatsApp: 0\nSMS: 0", b.tvWhatsAppSmsStats.text.toString())
        // With nothing blocked the count reads "no", followed by the fixed tap hint.
        assertEquals(string(R.string.number_of_contacts_blocked, "no") + "  Tap to modify.", b.tvBlockedContactInfo.text.toString())

        offMain { db.messageStatsDao().insertStats(MessageStats(whatsAppManual = 2, whatsAppAutomate = 3, sms = 4)) }
        val stats = open().mBinding.tvWhatsAppSmsStats
        // The messaging total adds the manual and automated counts, 2 + 3 = 5, while SMS shows its
        // own 4; a new screen is opened because the first one read the statistics before they were
        // stored.
        waitFor { stats.text.startsWith("WhatsApp: 5") }
        assertEquals("WhatsApp: 5\nSMS: 4", stats.text.toString())
    }

    @Test
    fun delayIsRestoredAndStoredAsTheBarMoves() {
        SharePreferenceManager.setDelayInDays(3)
        val b = open().mBinding
        // A stored delay of 3 sets the value text and the explanation when the screen opens.
        assertEquals(string(R.string.delayDays, 3), b.tvDelayValue.text.toString())
        assertEquals(string(R.string.delayText, 3), b.tvDelayInformative.text.toString())

        // Moving the bar stores the new value at once, and 0 switches both texts to the no-delay
        // wording.
        b.pbDelay.progress = 0
        assertEquals(0, SharePreferenceManager.getDelayInDays())
        assertEquals(string(R.string.alwaysText), b.tvDelayValue.text.toString())
        assertEquals(string(R.string.noDelayText), b.tvDelayInformative.text.toString())
    }

    @Test
    fun oneWhatsAppTypeIsChosenStoredAndRestored() {
        install("com.whatsapp", "com.whatsapp.w4b")
        val b = open().mBinding
        // With both packages installed, the business icon and the automation switch are shown.
        assertEquals(View.VISIBLE, b.ivBusinessWhatsApp.visibility)
        assertEquals(View.VISIBLE, b.automateWhatsAppMessages.visibility)

        b.regularWhatsApp.isChecked = true
        // Checking the regular option stores type 1, and the share text gets an empty app suffix.
        assertEquals(1, SharePreferenceManager.getWhatsAppType())
        assertEquals(string(R.string.whatsAppShare, ""), b.tvChooseWiselyInfo.text.toString())

        b.businessWhatsApp.isChecked = true
        // The two options exclude each other: checking business clears regular and stores type 2.
        assertFalse(b.regularWhatsApp.isChecked)
        assertEquals(2, SharePreferenceManager.getWhatsAppType())
        assertEquals(string(R.string.whatsAppShare, "Business"), b.tvChooseWiselyInfo.text.toString())

        // A newly opened screen reads the stored type back and checks the business option.
        assertTrue(open().mBinding.businessWhatsApp.isChecked)

        b.businessWhatsApp.isChecked = false
        // Unchecking the last chosen option stores type 0 and shows the text asking for a choice.
        assertEquals(0, SharePreferenceManager.getWhatsAppType())
        assertEquals(string(R.string.allowWhatsAppShare), b.tvChooseWiselyInfo.text.toString())
    }

    @Test
    fun withoutWhatsAppOrTelephonyTheirRowsAreHidden() {
        // With no messaging package installed and telephony switched off, every row that depends
        // on them is hidden and the info line says the app is not installed.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        val b = open().mBinding
        assertEquals(string(R.string.appNotInstalled), b.tvChooseWiselyInfo.text.toString())
        listOf(b.regularWhatsApp, b.businessWhatsApp, b.automateWhatsAppMessages, b.tvAutomateWhatsAppMessages, b.textMessage)
            .forEach { assertEquals(View.GONE, it.visibility) }
    }

    @Test
    fun smsChoiceIsStoredAndRestored() {
        // Telephony is switched on explicitly so that the SMS row is shown whatever the shadow's
        // default is.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val b = open().mBinding
        assertEquals(View.VISIBLE, b.textMessage.visibility)
        b.textMessage.isChecked = true
        assertTrue(SharePreferenceManager.getSmsEnabled())
        assertTrue(open().mBinding.textMessage.isChecked)
    }

    @Test
    fun automateIsStoredOnlyOnceTheServiceIsEnabled() {
        install("com.whatsapp")
        val activity = open()
        activity.mBinding.automateWhatsAppMessages.isChecked = true
        // While the service is not enabled, checking the switch opens the accessibility settings
        // and stores nothing.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertFalse(SharePreferenceManager.getAutomateWhatsAppMessages())

        // Writes the service's flattened component name into the secure setting, which is what the
        // enabled-service check reads.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "in.calvaria.mesanger/in.calvaria.mesanger.services.YourAccessibilityService")
        // The switch is cleared first because setting a checked box to true again does not call
        // its listener.
        activity.mBinding.automateWhatsAppMessages.isChecked = false
        activity.mBinding.automateWhatsAppMessages.isChecked = true
        assertTrue(SharePreferenceManager.getAutomateWhatsAppMessages())
        // Once the service is enabled, the choice is stored and no settings screen is opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun tappingTheBlockedLineOpensTheBlockedContacts() {
        val activity = open()
        activity.mBinding.tvBlockedContactInfo.performClick()
        assertEquals(BlockedContactsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun submitLogs(activity: SettingsActivity, code: String) {
        // A long press on the profile icon opens the dialog that asks for a code.
        activity.mBinding.ivProfileIcon.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etInputString).setText(code)
        dialog.findViewById<View>(R.id.btnInput).performClick()
    }

    @Test
    fun submitLogsWritesAndSharesTheLogOnlyForTheStoredCode() {
        val activity = open()
        val log = File(app.filesDir, "logs.txt")
        submitLogs(activity, "other")
        // The wait gives any background write time to happen, so the missing file and the lack of
        // a started activity show that a wrong code does nothing.
        Thread.sleep(1500)
        assertFalse(log.exists())
        assertNull(shadowOf(activity).nextStartedActivity)

        // The code matches the stored CODE7 after trimming and ignoring case, and then the log is
        // written and the share chooser is started.
        submitLogs(activity, " code7 ")
        var chooser: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertTrue(log.readText().startsWith("loginCode: CODE7, mobile: 9876543210 "))
        // The chooser wraps the send intent, whose stream is the content URI that the FileProvider
        // builds from the package name plus ".provider".
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content://in.calvaria.mesanger.provider/logs/logs.txt",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun logoutAsksThenForgetsTheSenderAndOpensSignIn() {
        // SMS is turned on first so that the test can show that logging out turns it off.
        SharePreferenceManager.setSmsEnabled(true)
        val activity = open()
        activity.mBinding.ivLogout.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(string(R.string.logoutMessage), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button leaves the stored sender in place.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(1, offMain { db.loginDetailsDao().getAllLoginDetails() }.size)

        activity.mBinding.ivLogout.performClick()
        // Waits for a dialog other than the dismissed one, so the positive click reaches the
        // second dialog.
        waitFor { ShadowDialog.getLatestDialog() !== ask }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        // Confirming opens the sign-in screen, deletes the stored sender and clears the SMS
        // choice.
        assertEquals(SignInActivity::class.java.name, next!!.component!!.className)
        assertTrue(offMain { db.loginDetailsDao().getAllLoginDetails() }.isEmpty())
        assertFalse(SharePreferenceManager.getSmsEnabled())
    }
}
