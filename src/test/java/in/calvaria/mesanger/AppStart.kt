/*
 * Walks the app from its launcher activity the way a user would, building each activity under
 * Robolectric, waiting until it settles and printing its visible text. On the sign-in screen it
 * fills the form and taps login, then follows whatever activity was started next, until an
 * activity starts none.
 */
package `in`.calvaria.mesanger

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import `in`.calvaria.mesanger.activities.SignInActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: starts the app's launcher activity, prints each screen and follows the activities it
 * opens, signing in with a demo code against -Dapi.baseUrl. Run: mvn test -Dtest=AppStart ...
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The launcher intent is resolved through the package manager rather than a fixed class,
        // so the walk begins at whichever activity the manifest marks as launcher.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        var intent: Intent? = launcher.setClassName(info.packageName, info.name)
        while (intent != null) {
            // The class named in each followed intent is loaded by reflection and built with that
            // intent, so the extras the previous screen sent reach the next one.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            settle(activity)
            if (activity is SignInActivity) {
                listOf(R.id.etLoginCode to "DEMO123", R.id.etUsername to "Demo Sender", R.id.etNumber to "9000000000")
                    .forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
                activity.findViewById<View>(R.id.btnLogin).performClick()
                println("(tapped btnLogin)")
                // Settling again after the tap waits for the login round trip, which either starts
                // the next activity or removes the progress bar.
                settle(activity)
            }
            // A null next intent ends the loop, so a screen that opens nothing is the last one
            // printed.
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /** Waits until the activity opens another or shows no progress bar, then prints its screen. */
    private fun settle(activity: Activity) {
        val root = activity.window.decorView
        // Either condition ends the wait: a started activity means the screen is leaving, and no
        // shown progress bar means its loading has finished.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null || views(root).none { it is ProgressBar && it.isShown } }
        println("== ${activity.javaClass.simpleName} ==")
        views(root).filter { it is TextView && it.isShown }.forEach {
            val view = it as TextView
            // Blank fields print their hint in brackets, so empty inputs still show which field
            // they are.
            if (view.text.isNotBlank()) println(view.text) else if (view.hint != null) println("[${view.hint}]")
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
