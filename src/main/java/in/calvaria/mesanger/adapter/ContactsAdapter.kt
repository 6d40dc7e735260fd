/*
 * Shows blocked contacts in a RecyclerView and lets each row delete its own contact. The caller
 * fills the list through update and registers a listener. Tapping a row's delete icon removes that
 * entity from the Room database on an IO coroutine, then tells the listener. The adapter never
 * drops the row itself, so the listener has to refresh the list.
 */
package `in`.calvaria.mesanger.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import `in`.calvaria.mesanger.R
import `in`.calvaria.mesanger.callbacklistener.OnContactDeleteListener
import `in`.calvaria.mesanger.database.BlockedContact
import `in`.calvaria.mesanger.database.LoginDetailsDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    /**
     * The adapter owns this list. update swaps its contents but keeps the same list object.
     */
    private val mList = mutableListOf<BlockedContact>()
    private var mListener: OnContactDeleteListener? = null

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val tvContactNumber: TextView = itemView.findViewById(R.id.tvContactNumber)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_item_layout, parent, false)

        return ContactViewHolder(view)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = mList[position]

        holder.tvContactName.text = contact.name
        holder.tvContactNumber.text = contact.phoneNumbers

        // The listener runs on the IO thread after the delete returns, so any view work it does
        // must switch to the main thread first. Nothing here removes the contact from mList.
        holder.ivDelete.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                val database =
                    LoginDetailsDatabase.getInstance(holder.ivDelete.context).blockedContactDao()
                database.delete(contact)

                mListener?.onContactDelete(contact)
            }
        }
    }

    fun update(newList: List<BlockedContact>) {
        mList.clear()
        mList.addAll(newList)

        notifyDataSetChanged()
    }

    fun setContactDeleteListener(listener: OnContactDeleteListener) {
        mListener = listener
    }
}
