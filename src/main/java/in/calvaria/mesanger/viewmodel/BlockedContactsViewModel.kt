/*
 * Holds two LiveData streams for the blocked-contacts screen: the full list, replaced by
 * updateContactList, and a single newly added contact, built by addNewContact.
 */
package `in`.calvaria.mesanger.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.calvaria.mesanger.database.BlockedContact

class BlockedContactsViewModel : ViewModel() {

    private val _blockedContacts:MutableLiveData<List<BlockedContact>> = MutableLiveData()
    val blockedContacts:MutableLiveData<List<BlockedContact>> get() = _blockedContacts


    private val _newContacts:MutableLiveData<BlockedContact> = MutableLiveData()
    val newContacts:MutableLiveData<BlockedContact> get() = _newContacts


    fun updateContactList(contacts:List<BlockedContact>){
        _blockedContacts.postValue(contacts)
    }


    fun addNewContact(name:String,number:String){
        // The one number string is stored as phoneNumbers, and any other BlockedContact parameters
        // keep their defaults.
        _newContacts.postValue(BlockedContact(
            name = name,
            phoneNumbers = number
        ))
    }



}
