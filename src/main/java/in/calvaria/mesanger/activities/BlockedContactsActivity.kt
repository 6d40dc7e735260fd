/*
 * Lets the user block phone numbers and shows the blocked list. A typed number that matches
 * Patterns.PHONE goes to the view model's addNewContact. The contact that newContacts then
 * delivers is inserted into blocked_contact on an IO coroutine, and the list is reloaded. Every
 * reload reads the whole table off the main thread and hands it to updateContactList. The adapter
 * is refreshed from whatever blockedContacts emits, and a delete reported by the adapter triggers
 * the same reload.
 */
package `in`.calvaria.mesanger.activities

import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.adapter.ContactsAdapter
import `in`.calvaria.mesanger.callbacklistener.OnContactDeleteListener
import `in`.calvaria.mesanger.database.BlockedContact
import `in`.calvaria.mesanger.database.LoginDetailsDatabase
import `in`.calvaria.mesanger.viewmodel.BlockedContactsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlockedContactsActivity : AppCompatActivity(), OnContactDeleteListener {

    /**
     * Built on first use, which is inside onCreate after the activity is attached; the provider
     * keeps the same instance across configuration changes.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[BlockedContactsViewModel::class.java] }
    private val mAdapter = ContactsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_contacts)

        val etNumber = findViewById<EditText>(R.id.etNumber)

        findViewById<RecyclerView>(R.id.rvBlockContacts).apply {
            layoutManager = LinearLayoutManager(this@BlockedContactsActivity)
            adapter = mAdapter
        }
        mAdapter.setContactDeleteListener(this)

        mViewModel.blockedContacts.observe(this) {
            mAdapter.update(it)
        }

        mViewModel.newContacts.observe(this) { contact ->
            CoroutineScope(Dispatchers.IO).launch {
                LoginDetailsDatabase.getInstance(this@BlockedContactsActivity).blockedContactDao().insert(contact)
                // The reload runs after the insert on the same coroutine, so the new row is
                // already in the table when it is read.
                loadContacts()
            }
        }

        // Nothing on this screen gives a name, so the number stands for it.
        findViewById<Button>(R.id.btnBlockNumber).setOnClickListener {
            val number = etNumber.text.toString().trim()
            // The whole trimmed text must match the phone pattern. An empty field fails the match
            // and only gets the error, so nothing is added.
            if (Patterns.PHONE.matcher(number).matches()) {
                mViewModel.addNewContact(number, number)
                etNumber.text.clear()
            } else {
                etNumber.error = getString(R.string.enterValidNumber)
            }
        }

        loadContacts()
    }

    private fun loadContacts() {
        CoroutineScope(Dispatchers.IO).launch {
            mViewModel.updateContactList(LoginDetailsDatabase.getInstance(this@BlockedContactsActivity).blockedContactDao().getBlockedContacts())
        }
    }

    override fun onContactDelete(contact: BlockedContact) {
        loadContacts()
    }
}
