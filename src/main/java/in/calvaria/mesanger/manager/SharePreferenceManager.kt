/*
 * Stores user settings as typed key/value pairs in one private preferences file, reached through a
 * process-wide singleton. initSharedPreferenceManage must run before any other call, or the
 * lateinit fields throw UninitializedPropertyAccessException. Every setter stages one value on a
 * single shared editor, commits it synchronously, and returns commit's success flag. Getters read
 * straight from the preferences and fall back to an empty string, 0, false or Constants.DISABLED
 * when a key is absent.
 */
package `in`.calvaria.mesanger.manager

import android.content.Context
import android.content.SharedPreferences

object SharePreferenceManager {
    private lateinit var applicationContext: Context
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One editor serves every setter; each setter commits right after putting its value, so no
     * staged change carries over into the next call.
     */
    private lateinit var prefEditor: SharedPreferences.Editor

    /**
     * Calling this again reopens the same file and replaces the editor; anything staged on the old
     * editor is dropped.
     */
    fun initSharedPreferenceManage(context: Context) {
        applicationContext = context
        sharedPreferences =
            applicationContext.getSharedPreferences(Constants.SHAREDPREF, Context.MODE_PRIVATE)
        prefEditor = sharedPreferences.edit()
    }

    fun setTextMessage(marathiMessage: String): Boolean {
        prefEditor.putString(Constants.TEXTMESSAGE, marathiMessage)
        // commit blocks until the write finishes and returns false if it fails; that result is
        // what the caller receives.
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getTextMessage(): String {
        // A missing key yields null here, which becomes an empty string, so callers cannot tell an
        // unset message from an empty one.
        return sharedPreferences.getString(Constants.TEXTMESSAGE, null) ?: ""
    }

    fun setWhatsAppText(message: String): Boolean {
        prefEditor.putString(Constants.WHATSAPPTEXT, message)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getWhatsAppText(): String {
        return sharedPreferences.getString(Constants.WHATSAPPTEXT, null) ?: ""
    }

    fun setFilePath(imageFileName: String): Boolean {
        prefEditor.putString(Constants.IMAGEPATH, imageFileName)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getFilePath(): String {
        return sharedPreferences.getString(Constants.IMAGEPATH, null) ?: ""
    }

    fun setDelayInDays(days: Int): Boolean {
        prefEditor.putInt(Constants.DELAYINDAYS, days)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getDelayInDays(): Int {
        // Returns 0 when no delay has been saved.
        return sharedPreferences.getInt(Constants.DELAYINDAYS, 0)
    }

    fun setWhatsAppType(whatsAppType: Int): Boolean {
        prefEditor.putInt(Constants.WHATSAPPTYPE, whatsAppType)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getWhatsAppType(): Int {
        // An unset key reads as DISABLED (0), not as either WhatsApp variant.
        return sharedPreferences.getInt(Constants.WHATSAPPTYPE, Constants.DISABLED)
    }

    fun setSmsEnabled(isEnabled: Boolean): Boolean {
        prefEditor.putBoolean(Constants.SMSENABLED, isEnabled)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getSmsEnabled(): Boolean {
        return sharedPreferences.getBoolean(Constants.SMSENABLED, false)
    }

    fun clear() {
        // Removes every key in this file, including the token and the subscription flag; apply
        // writes asynchronously and returns nothing, so a failure goes unreported.
        prefEditor.clear()
        prefEditor.apply()
    }

    fun setAutomateWhatsAppMessages(isChecked: Boolean): Boolean {
        prefEditor.putBoolean(Constants.AUTOMATMESSAGE, isChecked)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getAutomateWhatsAppMessages(): Boolean {
        return sharedPreferences.getBoolean(Constants.AUTOMATMESSAGE, false)
    }

    fun setIsValidSubscription(isValid: Boolean): Boolean {
        prefEditor.putBoolean(Constants.ISVALIDSUBSCRIPTION, isValid)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getIsValidSubscription(): Boolean {
        // Defaults to false, so the subscription counts as invalid until true is saved.
        return sharedPreferences.getBoolean(Constants.ISVALIDSUBSCRIPTION, false)
    }

    /**
     * Saves the token under FCMTOKEN; getFcmToken returns an empty string until this has been
     * called.
     */
    fun addFcmToken(string: String): Boolean {
        prefEditor.putString(Constants.FCMTOKEN, string)
        val committed = prefEditor.commit()
        prefEditor.apply()
        return committed
    }

    fun getFcmToken(): String {
        return sharedPreferences.getString(Constants.FCMTOKEN, null) ?: ""
    }
}
