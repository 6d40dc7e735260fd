/*
 * Gives the settings screen its login details, a logout signal and message statistics as LiveData.
 * Each value is written only through its setter method using postValue, so the setters can be
 * called from a background thread.
 */
package `in`.calvaria.mesanger.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.calvaria.mesanger.database.LoginDetails
import `in`.calvaria.mesanger.database.MessageStats

class SettingsViewModel : ViewModel() {

    private val _loginDetails:MutableLiveData<LoginDetails> = MutableLiveData()
    val loginDetails:MutableLiveData<LoginDetails> get() = _loginDetails

    private val _isLogout:MutableLiveData<Boolean> = MutableLiveData()
    val isLogout:MutableLiveData<Boolean> get() = _isLogout

    private val _stats:MutableLiveData<MessageStats> = MutableLiveData()
    val stats:MutableLiveData<MessageStats> get() = _stats




    fun setUserDetails(loginDetails: LoginDetails){
        _loginDetails.postValue(loginDetails)
    }


    fun performLogout(){
        // Only ever posts true, and nothing here resets it to false, so an observer that registers
        // later still receives true.
        _isLogout.postValue(true)
    }


    /**
     * Argument order differs from MessageStats: the manual count goes to whatsAppManual and the
     * automated count to whatsAppAutomate.
     */
    fun updateStats(whatsAppAutomate: Int, whatsAppManual: Int, sms: Int){
        _stats.postValue(MessageStats(
            whatsAppManual = whatsAppManual,
            whatsAppAutomate = whatsAppAutomate,
            sms = sms
        ))
    }

}
