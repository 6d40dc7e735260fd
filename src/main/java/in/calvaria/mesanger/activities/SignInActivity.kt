/*
 * Collects a login code, name and mobile number, asks the view model to log in, and on success
 * stores the sender and moves to the dashboard. The view model is built through a custom factory
 * because it needs a MarathiRepository and a NetworkHelper bound to this activity. Three LiveData
 * streams answer a login: noInternet and loginFailure stop the progress bar and show a message,
 * while loginResponse carries the accepted sender. The dashboard starts only after the sender row
 * has been inserted.
 */
package `in`.calvaria.mesanger.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.LoginDetails
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import `in`.calvaria.mesanger.manager.Constants
import `in`.calvaria.mesanger.network.utils.NetworkHelper
import `in`.calvaria.mesanger.repositories.MarathiRepository
import `in`.calvaria.mesanger.viewmodel.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInActivity : AppCompatActivity() {

    private val mViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // Returns this view model whatever class is asked for; the cast holds because the
            // provider below only requests SignInViewModel.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SignInViewModel(MarathiRepository(), NetworkHelper(this@SignInActivity)) as T
            }
        })[SignInViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signin)

        val etLoginCode = findViewById<EditText>(R.id.etLoginCode)
        val etUsername = findViewById<EditText>(R.id.etUsername)
        val etNumber = findViewById<EditText>(R.id.etNumber)
        val tvErrorMessages = findViewById<TextView>(R.id.tvErrorMessages)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // All three trimmed fields must be non-empty, so a field holding only spaces counts as
            // empty.
            if (etLoginCode.value().isEmpty() || etUsername.value().isEmpty() || etNumber.value().isEmpty()) {
                tvErrorMessages.text = Constants.requiredFields
            } else {
                tvErrorMessages.text = ""
                progressBar.visibility = View.VISIBLE
                mViewModel.performLogin(etLoginCode.value(), etUsername.value(), etNumber.value())
            }
        }

        mViewModel.noInternet.observe(this) { connected ->
            if (!connected) {
                showMessage(Constants.noInternetConnection, progressBar, tvErrorMessages)
            }
        }

        mViewModel.loginFailure.observe(this) {
            showMessage(it, progressBar, tvErrorMessages)
        }

        // SignInResultCollector lets only valid, active senders through to here.
        mViewModel.loginResponse.observe(this) { response ->
            val sender = with(response.data) {
                // Code, name and number are read from the text fields when the response arrives.
                // Validity and sender status come from the response itself, and the remaining
                // columns come from its data.
                LoginDetails(id, etLoginCode.value(), etUsername.value(), etNumber.value(), user_id, text_message,
                    whatsapp_message, whatsapp_image, insert_date, status, language, response.validity, response.sender_status)
            }
            CoroutineScope(Dispatchers.IO).launch {
                LoginDetailsDatabase.getInstance(this@SignInActivity).loginDetailsDao().insertLoginDetails(sender)
                // Navigation returns to the main thread, and finish() keeps sign-in off the back
                // stack.
                runOnUiThread {
                    startActivity(Intent(this@SignInActivity, DashboardActivity::class.java))
                    finish()
                }
            }
        }
    }

    private fun EditText.value() = text.toString().trim()
}
