/*
 * Holds shared constants: a log tag, the preferences file name and keys that
 * SharePreferenceManager reads and writes, user-facing message texts, WhatsApp package names, and
 * the integer codes stored for the chosen WhatsApp variant.
 */
package `in`.calvaria.mesanger.manager

object Constants {
    const val TAG = "iMessenger"

    /**
     * Name of the private preferences file opened in
     * SharePreferenceManager.initSharedPreferenceManage; renaming it leaves earlier saved settings
     * unread.
     */
    const val SHAREDPREF = "imessenger_sharedpref"
    /**
     * Each key names one stored value; changing a key's text strands the value saved under the old
     * text, and the getters then return their defaults.
     */
    const val AUTOMATMESSAGE = "automate_whatsapp_messages"
    const val TEXTMESSAGE = "text_message"
    const val WHATSAPPTEXT = "whatsapp_message"
    const val IMAGEPATH = "image_path"
    const val DELAYINDAYS = "delay_in_days"
    const val WHATSAPPTYPE = "whatsapp_type"
    const val SMSENABLED = "sms_enabled"
    const val ISVALIDSUBSCRIPTION = "isValidSubscription"
    const val FCMTOKEN = "fcm_token"

    const val LOADING = "Loading..."
    const val no_data = "No data available."
    const val noInternetConnection = "No Internet connection."
    /**
     * Contains a newline, so the text shows on two lines.
     */
    const val system_error = "Something Went Wrong.\nplease contact administrator."
    const val something_went_wrong = "Something Went Wrong."
    const val unable_to_connect = "Unable to connect, please try again."
    const val requiredFields = "Please fill all the fields correctly."
    const val ALL_PERMISSION_REQUIRED = "All permissions are required!"
    const val STORAGE_PERMISSION = "StoragePermission"
    const val OVERLAY_PERMISSION_REQUIRED = "The overlay permission is required please enable it."
    const val OVERLAY = "Overlay"
    const val ACCESSIBILITY_PERMISSION_REQUIRED = "The accessibility permission is required please enable it."
    const val ACCESSIBILITY = "Accessibility"
    /**
     * Leading and trailing spaces let it sit between two other strings when concatenated.
     */
    const val VALID_TILL = " valid till: "

    const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    const val BUSINESS_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b"
    /**
     * Codes stored under WHATSAPPTYPE; DISABLED is also what getWhatsAppType returns when nothing
     * is saved, so saved values are read correctly only while these numbers stay unchanged.
     */
    const val DISABLED = 0
    const val WHATSAPP = 1
    const val BUSINESS_WHATSAPP = 2

    const val ERROR = "error"
}
