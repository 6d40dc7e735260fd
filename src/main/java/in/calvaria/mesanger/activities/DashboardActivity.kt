/*
 * Shows the stored sender's text message, WhatsApp message and WhatsApp image, and opens settings
 * from the settings icon. On create, an IO coroutine reads every login_details row and passes only
 * the first to the view model. The userInfo observer then fills the two text views and loads the
 * image. With no stored row nothing is set, and the views keep what the layout gives them.
 */
package `in`.calvaria.mesanger.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import `in`.calvaria.mesanger.viewmodel.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardActivity : AppCompatActivity() {

    private val mViewModel by lazy { ViewModelProvider(this)[DashboardViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        val ivWhatsAppImage = findViewById<ImageView>(R.id.ivWhatsAppImage)

        mViewModel.userInfo.observe(this) {
            findViewById<TextView>(R.id.tvWhatsAppMsg).text = it.whatsAppMessage
            findViewById<TextView>(R.id.tvTextMsg).text = it.textMessage
            // Glide is bound to the image view, so the load follows that view's lifecycle; the
            // profile drawable shows until the image arrives.
            Glide.with(ivWhatsAppImage)
                .load(it.whatsAppImage)
                .placeholder(R.drawable.profile)
                .into(ivWhatsAppImage)
        }

        findViewById<ImageView>(R.id.ivSettings).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        CoroutineScope(Dispatchers.IO).launch {
            val loginDetails = LoginDetailsDatabase.getInstance(this@DashboardActivity).loginDetailsDao().getAllLoginDetails()
            if (loginDetails.isNotEmpty()) {
                mViewModel.setUserInfo(loginDetails[0])
            }
        }
    }
}
