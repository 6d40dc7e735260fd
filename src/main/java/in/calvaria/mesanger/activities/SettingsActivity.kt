/*
 * Builds a settings screen for choosing which messaging channels get used: regular or business
 * WhatsApp, SMS, WhatsApp automation, and a delay in days. Every choice is written to
 * SharePreferenceManager as soon as it changes. onCreate checks which apps are installed, hides
 * the rows that cannot apply, wires the listeners and registers the SettingsViewModel observers.
 * onResume then reads login details, blocked contacts and message stats from the Room database on
 * IO coroutines and pushes them into the ViewModel or the views. Logout goes through a ViewModel
 * flag and a confirmation dialog. A long press on the profile icon opens a code prompt that can
 * share a log file.
 */
package `in`.calvaria.mesanger.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import `in`.calvaria.mesanger.databinding.ActivitySettingsBinding
import `in`.calvaria.mesanger.manager.Constants
import `in`.calvaria.mesanger.manager.SharePreferenceManager
import `in`.calvaria.mesanger.services.YourAccessibilityService
import `in`.calvaria.mesanger.utils.GeneralUtils
import `in`.calvaria.mesanger.utils.LogFileUtil
import `in`.calvaria.mesanger.viewmodel.SettingsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingsActivity : AppCompatActivity() {

    /**
     * The first access inflates the layout through data binding and makes it the content view, so
     * every later mBinding use works on those bound views.
     */
    val mBinding by lazy { DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings) }
    /**
     * The factory builds a SettingsViewModel with no arguments; ViewModelProvider keeps that one
     * instance for this activity's scope, including across configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SettingsViewModel() as T
            }
        })[SettingsViewModel::class.java]
    }

    /**
     * These three flags are set once in onCreate and decide both row visibility and whether an
     * icon load is attempted.
     */
    private var fetchWhatsAppIcon = false
    private var fetchWhatsAppBusinessIcon = false
    private var fetchSmsIcon = false

    /**
     * The builder is cached so repeated logout emissions reuse one configured dialog instead of
     * building a new one each time.
     */
    private var alertDialog: AlertDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        fetchWhatsAppIcon = GeneralUtils.isAppInstalled(this, Constants.WHATSAPP_PACKAGE_NAME)
        fetchWhatsAppBusinessIcon = GeneralUtils.isAppInstalled(this, Constants.BUSINESS_WHATSAPP_PACKAGE_NAME)
        fetchSmsIcon = GeneralUtils.canDeviceSendSms(this)


        mBinding.regularWhatsApp.visibility = if(fetchWhatsAppIcon)  View.VISIBLE else View.GONE
        mBinding.businessWhatsApp.visibility = if(fetchWhatsAppBusinessIcon)  View.VISIBLE else View.GONE
        mBinding.textMessage.visibility = if(fetchSmsIcon)  View.VISIBLE else View.GONE
        // The automation row shows when either WhatsApp variant is installed and hides only when
        // both are missing.
        mBinding.automateWhatsAppMessages.visibility = if(!fetchWhatsAppIcon && !fetchWhatsAppBusinessIcon)  View.GONE else View.VISIBLE

        mBinding.automateWhatsAppMessages.setChecked(SharePreferenceManager.getAutomateWhatsAppMessages())


        // Update visibility of icons based on checkbox visibility
        mBinding.ivRegularWhatsApp.visibility = mBinding.regularWhatsApp.visibility
        mBinding.ivBusinessWhatsApp.visibility = mBinding.businessWhatsApp.visibility
        mBinding.ivTextMessage.visibility = mBinding.textMessage.visibility
        mBinding.ivAutomateWhatsApp.visibility = mBinding.automateWhatsAppMessages.visibility // Use automateWhatsAppMessages
        mBinding.tvAutomateWhatsAppMessages.visibility =  mBinding.ivAutomateWhatsApp.visibility
        mBinding.separator3.visibility =  mBinding.ivAutomateWhatsApp.visibility

        // With no WhatsApp variant installed, the info line explains that instead of prompting for
        // a choice.
        if (!fetchWhatsAppIcon && !fetchWhatsAppBusinessIcon) {
            val text = ContextCompat.getString(this, R.string.appNotInstalled)

            mBinding.tvChooseWiselyInfo.text = text
        }


        // Each bar movement goes through updateDelaySection, so the delay is persisted on every
        // change, not only when the drag ends.
        mBinding.pbDelay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                updateDelaySection(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Checking one variant unchecks the other, which fires the other box's listener and its
        // own setWhatsAppType call. For example, checking regular while business is checked first
        // stores WHATSAPP from the business listener, then stores WHATSAPP again here.
        mBinding.regularWhatsApp.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                mBinding.businessWhatsApp.isChecked = false
            }
             setWhatsAppType()
        }

        mBinding.businessWhatsApp.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                mBinding.regularWhatsApp.isChecked = false
            }
            setWhatsAppType()
        }

        mBinding.textMessage.setOnCheckedChangeListener { buttonView, isChecked ->
            SharePreferenceManager.setSmsEnabled(isChecked)
        }

        // When the accessibility service is off, the user is sent to system settings and the
        // preference is left unchanged; it is only saved once the service is enabled.
        mBinding.automateWhatsAppMessages.setOnCheckedChangeListener { buttonView, isChecked ->
            if(!GeneralUtils.isAccessibilityServiceEnabled(this, YourAccessibilityService::class.java)){
                checkAccessibilityPermission()
            }else{
                SharePreferenceManager.setAutomateWhatsAppMessages(isChecked)
            }
        }

        mBinding.ivProfileIcon.setOnLongClickListener {

            showCustomInputDialog(this)

            // Returning false reports the long press as not consumed.
            return@setOnLongClickListener false
        }

        mBinding.tvBlockedContactInfo.setOnClickListener {
            // With CLEAR_TOP plus SINGLE_TOP, an existing BlockedContactsActivity in the task is
            // brought to the front and receives the intent instead of a new instance being
            // stacked.
            val intent = Intent(this, BlockedContactsActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(intent)
        }

        mBinding.ivLogout.setOnClickListener {
            mViewModel.performLogout()
        }

        mViewModel.loginDetails.observe(this){
            with(mBinding){
                // Names longer than 10 characters are cut to 7 plus "...". For example,
                // "ABCDEFGHIJK" (11) shows as "ABCDEFG...", while a 10-character name is shown
                // whole.
                tvSenderInfo.setText("(" + it.loginCode + ")" + " - "+ (if(it.senderName.length > 10) { it.senderName.substring(0, 7) + "..."}else it.senderName) + "\n" + Constants.VALID_TILL + it.validity)

                // This also writes the stored delay back to preferences and moves the bar to match
                // it.
                updateDelaySection(SharePreferenceManager.getDelayInDays())

                tvApplicationVersion.setText("Version 1.0")

                mBinding.textMessage.setChecked(SharePreferenceManager.getSmsEnabled())

                // Setting these boxes fires their change listeners, which write the WhatsApp type
                // back and refresh the info text. DISABLED clears both boxes, WHATSAPP checks regular
                // and BUSINESS_WHATSAPP checks business.
                when (SharePreferenceManager.getWhatsAppType()) {
                    Constants.DISABLED -> {
                        mBinding.regularWhatsApp.setChecked(false)
                        mBinding.businessWhatsApp.setChecked(false)
                    }
                    Constants.WHATSAPP -> mBinding.regularWhatsApp.setChecked(true)
                    Constants.BUSINESS_WHATSAPP -> mBinding.businessWhatsApp.setChecked(true)
                }

            }
        }

        mViewModel.isLogout.observe(this){
                if(alertDialog == null) {
                    alertDialog = AlertDialog.Builder(this)
                        .setTitle(ContextCompat.getString(this, R.string.logout))
                    alertDialog?.setMessage(ContextCompat.getString(this, R.string.logoutMessage))
                    alertDialog?.setPositiveButton(ContextCompat.getString(this, R.string.yes)) { dialog, _ ->

                        CoroutineScope(Dispatchers.IO).launch {
                            logoutUser(this@SettingsActivity)
                        }
                    }
                    alertDialog?.setNegativeButton(ContextCompat.getString(this, R.string.no), null)

                    alertDialog?.create()

                    alertDialog?.show()
                }else{
                    alertDialog?.show()
                }
        }

        mViewModel.stats.observe(this){
            // Automated and manual WhatsApp counts are summed. For example, 3 automated and 2
            // manual with 1 SMS shows "WhatsApp: 5" and "SMS: 1".
            val stringStats = "WhatsApp: " + (it.whatsAppAutomate + it.whatsAppManual) + "\nSMS: " + ( it.sms)
            mBinding.tvWhatsAppSmsStats.text = stringStats
        }

        if (fetchWhatsAppIcon) {
            // Only the icon (the pair's second element) is loaded. If the lookup returns null, the
            // view keeps its layout default.
            val appNameAndIcon = GeneralUtils.getAppNameAndIcon(this, Constants.WHATSAPP_PACKAGE_NAME)
            if (appNameAndIcon != null) {
                Glide.with(mBinding.ivRegularWhatsApp)
                    .load(appNameAndIcon.second)
                    .placeholder(R.drawable.profile)
                    .into(mBinding.ivRegularWhatsApp)
            }
        }

        if (fetchWhatsAppBusinessIcon) {
            val appNameAndIcon = GeneralUtils.getAppNameAndIcon(this, Constants.BUSINESS_WHATSAPP_PACKAGE_NAME)
            if (appNameAndIcon != null) {
                Glide.with(mBinding.ivBusinessWhatsApp)
                    .load(appNameAndIcon.second)
                    .placeholder(R.drawable.profile)
                    .into(mBinding.ivBusinessWhatsApp)
            }
        }

        if (fetchSmsIcon) {
            val defaultSmsAppInfo = GeneralUtils.getDefaultSmsAppInfo(this)
            if (defaultSmsAppInfo != null) {
                Glide.with(mBinding.ivTextMessage)
                    .load(defaultSmsAppInfo.second)
                    .placeholder(R.drawable.profile)
                    .into(mBinding.ivTextMessage)
            }
        }

    }

    private fun updateDelaySection(progress: Int){
        val delayInformativeText : String
        val delayBarValue : String
        with(this@SettingsActivity){
            // Zero means no delay and shows the "always" wording; any other value is formatted
            // into both the informative and the bar label strings.
            if(progress == 0){
                delayInformativeText = ContextCompat.getString(this, R.string.noDelayText)
                delayBarValue = ContextCompat.getString(this, R.string.alwaysText)
            }else {
                delayInformativeText = String.format(ContextCompat.getString(this, R.string.delayText), progress)
                delayBarValue = String.format(ContextCompat.getString(this, R.string.delayDays),progress)
            }
        }
        mBinding.tvDelayValue.text = delayBarValue
        mBinding.tvDelayInformative.text = delayInformativeText

        // When called from the seek bar listener, this is the value the bar already holds, so
        // ProgressBar ignores it and no second callback follows. When called from the observer, it
        // moves the bar to the stored value.
        mBinding.pbDelay.progress = progress

        SharePreferenceManager.setDelayInDays(progress)
    }

    private fun setWhatsAppType(){
        val isRegularWhatsAppChecked = mBinding.regularWhatsApp.isChecked
        val isBusinessWhatsAppChecked = mBinding.businessWhatsApp.isChecked
        var value = Constants.DISABLED

        // The stored type is WHATSAPP for regular only, BUSINESS_WHATSAPP for business only, and
        // DISABLED when neither or both are checked.
        if (isRegularWhatsAppChecked && !isBusinessWhatsAppChecked) {
                // The share text is formatted with an empty qualifier for regular WhatsApp and
                // "Business" for the business variant.
                mBinding.tvChooseWiselyInfo.text = String.format(
                    ContextCompat.getString(this, R.string.whatsAppShare),
                    ""
                )
                value = Constants.WHATSAPP
        } else if (!isRegularWhatsAppChecked && isBusinessWhatsAppChecked) {
            mBinding.tvChooseWiselyInfo.text = String.format(
                ContextCompat.getString(this, R.string.whatsAppShare),
                "Business"
            )
            value = Constants.BUSINESS_WHATSAPP
        } else{
            // This branch also covers both boxes being checked, though the mutual unchecking
            // listeners leave that state only briefly.
            mBinding.tvChooseWiselyInfo.text = ContextCompat.getString(
                this,
                R.string.allowWhatsAppShare
            )
            value = Constants.DISABLED
        }

        SharePreferenceManager.setWhatsAppType(value)

    }

    private fun checkAccessibilityPermission() {
        // The check is repeated here, so calling this when the service is already enabled does
        // nothing.
        if (!GeneralUtils.isAccessibilityServiceEnabled(
                this,
                YourAccessibilityService::class.java
            )
        ) {
            startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
        }
    }

    private fun showCustomInputDialog(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent because the dialog supplies its own container
        // through setView.
        val dialogView = inflater.inflate(R.layout.layout_input_dialog, null)

        val etCustomInput = dialogView.findViewById<EditText>(R.id.etInputString)
        val btnCustomSave = dialogView.findViewById<Button>(R.id.btnInput)

        val alertDialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        btnCustomSave.setOnClickListener {
            // Input is trimmed before use, so surrounding spaces in the typed code do not prevent
            // a match.
            val inputText = etCustomInput.text.toString().trim()

            submitLogs(inputText)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun submitLogs(inputText : String){
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first stored login record is used. If there are none, or the code does not
            // match, nothing happens and the user gets no feedback.
            val loginDetails = LoginDetailsDatabase.getInstance(this@SettingsActivity).loginDetailsDao().getAllLoginDetails()

            if (loginDetails.isNotEmpty()) {
                val createdLoginDetails = loginDetails[0]

                val loginCode = createdLoginDetails.loginCode
                val mobileNumber = createdLoginDetails.mobileNumber

                // The comparison ignores case, so "abc123" matches a stored "ABC123".
                if(inputText.equals(loginCode, true)){
                    // The appended line carries the login code, mobile number and a local-time
                    // timestamp in day/month/year hour:minute:second form.
                    LogFileUtil.writeLogToFile(this@SettingsActivity,
                        "loginCode: $loginCode, mobile: $mobileNumber ${ SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                        .format(System.currentTimeMillis())}")

                    // The one-second pause separates the write from the share call.
                    delay(1000)
                    LogFileUtil.shareLogFile(this@SettingsActivity)
                }

            }
        }
    }

    private fun updateBlockedContact(){
        CoroutineScope(Dispatchers.IO).launch {
            val db = LoginDetailsDatabase.getInstance(this@SettingsActivity)
            val loginDetails = db.loginDetailsDao().getAllLoginDetails()
            val blockedContacts = db.blockedContactDao().getBlockedContacts()

            if (loginDetails.isNotEmpty()) {
                val createdLoginDetails = loginDetails[0]

                // The first stored login record is handed to the ViewModel; nothing is passed when
                // the table is empty.
                mViewModel.setUserDetails(createdLoginDetails)

            }

            // An empty list reads as "no", otherwise the count is used. For example, 4 blocked
            // contacts fills the string with "4".
            val numberOfBlockedContacts = if(blockedContacts.isEmpty()) "no" else blockedContacts.size.toString()

            val text = String.format(
                ContextCompat.getString(this@SettingsActivity, R.string.number_of_contacts_blocked),
                numberOfBlockedContacts
            ) + "  Tap to modify."

            // The text is built on the IO dispatcher, but the view must be updated on the main
            // thread, hence runOnUiThread.
            runOnUiThread { mBinding.tvBlockedContactInfo.text = text }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running both refreshes here means counts and login details update each time the screen
        // returns to the foreground, such as after leaving BlockedContactsActivity or the
        // accessibility settings.
        updateBlockedContact()

        updateStats()
    }

    private fun updateStats() {
        CoroutineScope(Dispatchers.IO).launch {
            val db = LoginDetailsDatabase.getInstance(this@SettingsActivity)
            val stats = db.messageStatsDao().getStats()

            // A missing stats row is reported as all zeros, so the stats line still appears rather
            // than staying blank.
            if (stats != null) {
                mViewModel.updateStats(stats.whatsAppAutomate, stats.whatsAppManual,stats.sms)
            }else{
                mViewModel.updateStats(0, 0, 0)
            }
        }
    }

}
