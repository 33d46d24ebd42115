/*
 * Passes the user repository's logout result through to the UI unchanged.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.repository.UserRepository
import com.teltelin.swagbucksmobile.model.repository.model.LogoutResponse
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel

@HiltViewModel
class LogoutViewModel @Inject constructor(private val userRepository: UserRepository) : ViewModel() {

    fun getLogoutResponse(): LiveData<Resource<LogoutResponse>> {
        // At runtime only the LiveData class is checked; the Resource<LogoutResponse> type
        // arguments are erased and not verified.
        return userRepository.getLogoutResponse() as LiveData<Resource<LogoutResponse>>
    }
}
