package `in`.calvaria.mesanger.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.calvaria.mesanger.models.login.LoginResponse
import `in`.calvaria.mesanger.network.utils.NetworkHelper
import `in`.calvaria.mesanger.repositories.MarathiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for Splash screen
 * 
 * Handles:
 * - Login verification
 * - Network connectivity checks
 */
class SplashViewModel(
    private val repository: MarathiRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    internal val _noInternet = MutableLiveData<Boolean>()
    val noInternet: LiveData<Boolean> = _noInternet

    internal val _loginResponse = MutableLiveData<LoginResponse>()
    val loginResponse: LiveData<LoginResponse> = _loginResponse

    /**
     * The Boolean is false only for the Loading notice; error and failure messages always carry
     * true.
     */
    internal val _loginFailure = MutableLiveData<Pair<String?, Boolean>>()
    val loginFailure: LiveData<Pair<String?, Boolean>> get() = _loginFailure

    private val _redirectToLogin = MutableLiveData<Boolean>()
    val redirectToLogin: LiveData<Boolean> get() = _redirectToLogin

    /**
     * Performs login verification
     * 
     * @param loginCode Login code
     * @param senderName Sender account name
     * @param senderMobile Sender mobile number
     * @param token Token passed with the login request
     */
    fun performLogin(
        loginCode: String,
        senderName: String,
        senderMobile: String,
        token: String = ""
    ) {
        // Runs on IO, so updates here and in SplashResultCollector use postValue; without a
        // connection the repository is not called.
        viewModelScope.launch(Dispatchers.IO) {
            if (networkHelper.isNetworkConnected()) {
                repository.performLogin(loginCode, senderName, senderMobile, token)
                    .collect(SplashResultCollector(this@SplashViewModel))
            } else {
                // False means offline; SplashResultCollector posts true when loading starts.
                _noInternet.postValue(false)
            }
        }
    }

    /**
     * Sets redirect flag to show login screen
     */
    fun redirectToSignIn() {
        // Only true is ever posted; nothing here clears it.
        _redirectToLogin.postValue(true)
    }
}
