/*
 * Decides at launch whether to go to sign-in or to the dashboard. An IO coroutine reads the stored
 * sender. With none, the view model is told to redirect; with one, it logs in again with the
 * stored code, name and number plus the saved FCM token. The answer arrives on LiveData: a valid
 * subscription with an active sender opens the dashboard, and any other answer shows the sender
 * limit warning. Network and login failures replace the progress bar with text. showMessage,
 * defined here, is also used by sign-in.
 */
package `in`.calvaria.mesanger.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import `in`.calvaria.mesanger.manager.Constants
import `in`.calvaria.mesanger.manager.SharePreferenceManager
import `in`.calvaria.mesanger.network.utils.NetworkHelper
import `in`.calvaria.mesanger.repositories.MarathiRepository
import `in`.calvaria.mesanger.utils.GeneralUtils
import `in`.calvaria.mesanger.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    private val mViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SplashViewModel(MarathiRepository(), NetworkHelper(this@SplashActivity)) as T
            }
        })[SplashViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val tvErrorMessages = findViewById<TextView>(R.id.tvErrorMessages)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        mViewModel.redirectToLogin.observe(this) {
            open(SignInActivity::class.java)
        }

        mViewModel.noInternet.observe(this) { connected ->
            if (!connected) {
                showMessage(Constants.noInternetConnection, progressBar, tvErrorMessages)
            }
        }

        // The Boolean is false only for the loading notice, which keeps the progress bar going.
        mViewModel.loginFailure.observe(this) { (message, isError) ->
            tvErrorMessages.text = message
            progressBar.visibility = if (isError) View.GONE else View.VISIBLE
        }

        // The same rule as sign-in: the subscription must still be valid and the sender active.
        mViewModel.loginResponse.observe(this) { response ->
            if (GeneralUtils.checkForValidity(response.validity) && response.sender_status.equals("active", ignoreCase = true)) {
                open(DashboardActivity::class.java)
            } else {
                showMessage(response.sender_limit_warning, progressBar, tvErrorMessages)
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            val loginDetails = LoginDetailsDatabase.getInstance(this@SplashActivity).loginDetailsDao().getAllLoginDetails()
            if (loginDetails.isEmpty()) {
                mViewModel.redirectToSignIn()
            } else {
                val sender = loginDetails[0]
                // Only the first stored row is used, as on the dashboard.
                mViewModel.performLogin(sender.loginCode, sender.senderName, sender.mobileNumber, SharePreferenceManager.getFcmToken())
            }
        }
    }

    /**
     * Finishing right after the start keeps the splash off the back stack, so Back from the next
     * screen does not return here.
     */
    private fun open(activity: Class<*>) {
        startActivity(Intent(this, activity))
        finish()
    }
}

/**
 * Shows a message in place of the progress bar.
 */
internal fun showMessage(message: String?, progressBar: ProgressBar, tvErrorMessages: TextView) {
    // GONE also frees the bar's space for the message, and a null message leaves the text view
    // empty.
    progressBar.visibility = View.GONE
    tvErrorMessages.text = message
}
