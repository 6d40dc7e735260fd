/*
 * Keeps a single text log in the app's private files directory: lines are appended to it, and the
 * whole file can be handed to another app through a share chooser.
 */
package `in`.calvaria.mesanger.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object LogFileUtil {

    private const val LOG_FILE_NAME = "logs.txt"

    private fun logFile(context: Context) = File(context.filesDir, LOG_FILE_NAME)

    fun writeLogToFile(context: Context, text: String) {
        // appendText creates the file when it is missing and adds one line per call, so the log
        // grows until something removes the file.
        logFile(context).appendText(text + "\n")
    }

    /**
     * Offers the log file to other apps through the FileProvider declared in the manifest.
     */
    fun shareLogFile(context: Context) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", logFile(context))
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the receiving app could not open the content URI, because the file
            // itself lives in private storage.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Called from a background coroutine, so the chooser starts as a new task.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
