/*
 * Stateless helpers that ask the package manager, telephony and secure settings about the device,
 * plus a date check for the sender's subscription; each lookup failure becomes false or null
 * instead of an exception.
 */
package `in`.calvaria.mesanger.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.provider.Telephony
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object GeneralUtils {

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        // A missing package makes getPackageInfo throw NameNotFoundException, so a normal return
        // is the proof that the package is installed.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * The app's label and icon, or null when it is not installed.
     */
    fun getAppNameAndIcon(context: Context, packageName: String): Pair<String, Drawable>? {
        val packageManager = context.packageManager
        return try {
            val info = packageManager.getApplicationInfo(packageName, 0)
            Pair(packageManager.getApplicationLabel(info).toString(), packageManager.getApplicationIcon(info))
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun canDeviceSendSms(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    /**
     * Label and icon of the default SMS app, or null when there is none.
     */
    fun getDefaultSmsAppInfo(context: Context): Pair<String, Drawable>? {
        // With no default SMS package, null is returned before any package lookup; otherwise the
        // result matches getAppNameAndIcon, including null for a package that cannot be found.
        val packageName = Telephony.Sms.getDefaultSmsPackage(context) ?: return null
        return getAppNameAndIcon(context, packageName)
    }

    fun isAccessibilityServiceEnabled(context: Context, serviceClass: Class<*>): Boolean {
        val service = ComponentName(context, serviceClass)
        val enabledServices = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        // The setting lists flattened component names joined by colons, for example "a/a.S:b/b.T"
        // gives two entries; each is turned back into a ComponentName so that the short and full
        // class forms both match, and entries that cannot be parsed give null and never match.
        return enabledServices.split(':').any { ComponentName.unflattenFromString(it) == service }
    }

    /**
     * The validity is the last day (yyyy-MM-dd) of the sender's subscription: true up to and
     * including that day, false after it or when it cannot be read.
     */
    fun checkForValidity(validity: String): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return try {
            // Formatting the current time and parsing it back drops the time of day, so today is
            // midnight and compares by calendar day only.
            val today = format.parse(format.format(Date()))!!
            // If the validity equals today's date, today is not after it and the result is true;
            // from the next day on it is false, and an unparsable validity throws and gives false.
            !today.after(format.parse(validity))
        } catch (e: Exception) {
            false
        }
    }
}
