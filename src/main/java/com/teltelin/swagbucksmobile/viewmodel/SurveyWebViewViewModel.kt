/*
 * Gives a survey web view screen a suspend logout call. It returns the use case's Resource
 * unchanged, so the caller must handle success and failure itself.
 */
package com.teltelin.swagbucksmobile.viewmodel

import com.teltelin.core.shared.Resource
import unnamed.BaseViewModel
import unnamed.LogoutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SurveyWebViewViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
) : BaseViewModel<Unit>() {

    suspend fun logout(): Resource<Unit> = logoutUseCase.execute()
}
