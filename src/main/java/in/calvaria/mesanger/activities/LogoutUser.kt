/*
 * Runs the sign-out steps in a fixed order: database delete, then preference clear, then the
 * sign-in launch.
 */
package `in`.calvaria.mesanger.activities

import android.content.Context
import android.content.Intent
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import `in`.calvaria.mesanger.manager.SharePreferenceManager

/**
 * Forgets the stored sender and every preference, then starts over at sign-in. Runs off the main
 * thread, as the database requires.
 */
fun logoutUser(context: Context) {
    LoginDetailsDatabase.getInstance(context).loginDetailsDao().deleteLoginDetails()
    SharePreferenceManager.clear()
    context.startActivity(
        Intent(context, SignInActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}
