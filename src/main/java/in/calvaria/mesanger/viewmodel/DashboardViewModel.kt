/*
 * Holds the signed-in sender's details for the dashboard as LiveData that observers read and
 * setUserInfo fills.
 */
package `in`.calvaria.mesanger.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.calvaria.mesanger.database.LoginDetails

class DashboardViewModel:ViewModel() {

    private val _userInfo:MutableLiveData<LoginDetails> = MutableLiveData()
    /**
     * Read-only view; only setUserInfo changes the value, and it may be called off the main
     * thread.
     */
    val userInfo:LiveData<LoginDetails> = _userInfo



    fun setUserInfo(loginDetails: LoginDetails){
        // postValue hands the value to the main thread, so of several posts made before it runs,
        // observers receive only the last.
        _userInfo.postValue(loginDetails)
    }


}
