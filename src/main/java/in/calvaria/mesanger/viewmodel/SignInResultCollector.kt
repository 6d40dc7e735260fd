/*
 * Turns each login Result from the repository flow into a write on one of SignInViewModel's
 * internal LiveData fields. Loading sets _noInternet. A successful response reaches _loginResponse
 * only when it passes the status, validity and sender-status checks. Every other outcome becomes a
 * message on _loginFailure.
 */
package `in`.calvaria.mesanger.viewmodel

import `in`.calvaria.mesanger.manager.Constants
import `in`.calvaria.mesanger.models.login.LoginResponse
import `in`.calvaria.mesanger.network.utils.Result
import `in`.calvaria.mesanger.utils.GeneralUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for login result
 */
internal class SignInResultCollector(
    private val viewModel: SignInViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Result<LoginResponse>> {
    
    override suspend fun emit(value: Result<LoginResponse>) {
        when (value) {
            is Result.Loading -> {
                // Loading posts true here, while SignInViewModel posts false when no network is
                // present.
                viewModel._noInternet.postValue(true)
            }
            
            is Result.Success -> {
                value.data?.let { response ->
                    when {
                        response.status == Constants.ERROR -> {
                            viewModel._loginFailure.postValue(response.message)
                        }
                        
                        // Reached only when status is not ERROR. The validity check and a
                        // case-insensitive "active" sender_status must both pass; otherwise
                        // sender_limit_warning is shown as the failure.
                        GeneralUtils.checkForValidity(response.validity) &&
                        response.sender_status.equals("active", ignoreCase = true) -> {
                            viewModel._loginResponse.postValue(response)
                        }
                        
                        else -> {
                            viewModel._loginFailure.postValue(response.sender_limit_warning)
                        }
                    }
                } ?: viewModel._loginFailure.postValue(Constants.no_data)
            }
            
            is Result.Failure -> {
                viewModel._loginFailure.postValue("${Constants.unable_to_connect}\n ${value.exception.message ?: "Exception occurred"}")
            }
        }
    }
}
