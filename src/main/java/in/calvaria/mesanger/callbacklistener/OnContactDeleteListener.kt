/*
 * Callback the contacts adapter calls after deleting a blocked contact.
 */
package `in`.calvaria.mesanger.callbacklistener

import `in`.calvaria.mesanger.database.BlockedContact

interface OnContactDeleteListener {
    fun onContactDelete(contact: BlockedContact)
}
