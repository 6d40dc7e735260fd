/*
 * Maps each login Result from the repository flow onto SplashViewModel's internal LiveData.
 * Failures are posted as a pair of message and flag. The flag is false only for the loading
 * placeholder and true for real errors.
 */
package `in`.calvaria.mesanger.viewmodel

import `in`.calvaria.mesanger.manager.Constants
import `in`.calvaria.mesanger.models.login.LoginResponse
import `in`.calvaria.mesanger.network.utils.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for login result in Splash screen
 */
internal class SplashResultCollector(
    private val viewModel: SplashViewModel
) : FlowCollector<Result<LoginResponse>> {
    
    override suspend fun emit(value: Result<LoginResponse>) {
        when (value) {
            is Result.Loading -> {
                viewModel._noInternet.postValue(true)
                // Posts the LOADING constant with false so observers can tell this progress state
                // apart from an error.
                viewModel._loginFailure.postValue(Pair(Constants.LOADING, false))
            }
            
            is Result.Success -> {
                // A Success with null data posts nothing, so no LiveData changes in that case.
                value.data?.let { response ->
                    when {
                        response.status == Constants.ERROR -> {
                            viewModel._loginFailure.postValue(Pair(response.message, true))
                        }
                        
                        else -> {
                            viewModel._loginResponse.postValue(response)
                        }
                    }
                }
            }
            
            is Result.Failure -> {
                val errorMessage = value.exception.message ?: Constants.system_error
                viewModel._loginFailure.postValue(
                    Pair("${Constants.unable_to_connect}\n $errorMessage", true)
                )
            }
        }
    }
}
