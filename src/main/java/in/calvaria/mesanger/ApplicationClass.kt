/*
 * Sets up the shared preference manager with the application context when the app process starts.
 */
package `in`.calvaria.mesanger

import android.app.Application

import `in`.calvaria.mesanger.manager.SharePreferenceManager

class ApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()

        SharePreferenceManager.initSharedPreferenceManage(applicationContext)
    }
}
