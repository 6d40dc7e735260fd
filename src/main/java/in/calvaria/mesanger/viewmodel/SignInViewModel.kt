/*
 * Starts a login on the IO dispatcher and publishes the outcome through three LiveData pairs.
 * SignInResultCollector writes the internal mutable fields, and observers read the read-only ones.
 * Connectivity is checked first, so no request is made while offline.
 */
package `in`.calvaria.mesanger.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.calvaria.mesanger.manager.SharePreferenceManager
import `in`.calvaria.mesanger.models.login.LoginResponse
import `in`.calvaria.mesanger.network.utils.NetworkHelper
import `in`.calvaria.mesanger.repositories.MarathiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the Sign In screen
 * 
 * Handles login operations and observes login results
 */
class SignInViewModel(
    private val repository: MarathiRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    internal val _noInternet = MutableLiveData<Boolean>()
    val noInternet: LiveData<Boolean> = _noInternet

    internal val _loginResponse = MutableLiveData<LoginResponse>()
    val loginResponse: LiveData<LoginResponse> = _loginResponse

    internal val _loginFailure = MutableLiveData<String>()
    val loginFailure: LiveData<String> = _loginFailure

    fun performLogin(loginCode: String, senderName: String, senderMobile: String) {
        // The work runs in viewModelScope, so collection is cancelled when the ViewModel is
        // cleared. Every write uses postValue because this code runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (networkHelper.isNetworkConnected()) {
                // The stored FCM token is read at the moment of the call and sent with the login
                // fields.
                repository.performLogin(
                    loginCode = loginCode,
                    senderName = senderName,
                    senderMobile = senderMobile,
                    fcmToken = SharePreferenceManager.getFcmToken()
                ).collect(SignInResultCollector(this@SignInViewModel, this))
            } else {
                _noInternet.postValue(false)
            }
        }
    }
}
