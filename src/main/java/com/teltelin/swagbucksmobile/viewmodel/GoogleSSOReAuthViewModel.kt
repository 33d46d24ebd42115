/*
 * Drives a Google sign-in re-authentication screen. It seeds its UI state from navigation
 * arguments. On continue, it checks the stored Google ID token, calls the re-auth use case and
 * emits a navigation destination based on the result. isLoading is set true while that work runs
 * and is reset before each path ends, including failures reported through onFailure. Dialog
 * messages go through the base class's message emitter.
 */
package com.teltelin.swagbucksmobile.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManagerInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.GoogleSSOReAuthUiState
import unnamed.ReAuthUseCase
import unnamed.UiMessageType

@HiltViewModel
class GoogleSSOReAuthViewModel @Inject constructor(
    private val reAuthUseCase: ReAuthUseCase,
    private val prefManager: AppPreferenceManagerInterface,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<GoogleSSOReAuthDestinations>() {

    val isLoading = mutableStateOf(false)

    private val _uiState: MutableStateFlow<GoogleSSOReAuthUiState>

    init {

        // Missing arguments fall back to empty strings, so the initial state is always built, even
        // without a title or URL.
        val screenTitle = savedStateHandle.get<String>("screenTitle") ?: ""
        val redirectUrl = savedStateHandle.get<String>("redirectUrl") ?: ""
        _uiState = MutableStateFlow(
            GoogleSSOReAuthUiState(
                screenTitle = screenTitle,
                redirectUrl = redirectUrl
            )
        )
    }

    val uiState: StateFlow<GoogleSSOReAuthUiState>
        get() = _uiState

    /**
     * When the caller passes no token, the default is read from preferences at call time. A blank
     * token, whether absent or whitespace, sends the user to the full Google sign-in instead of
     * calling the use case.
     */
    fun onContinueWithGoogle(
        redirectUrl: String,
        googleIdToken: String = prefManager.getString(
            "google_id_token"
        ) ?: ""
    ) {
        viewModelScope.launch {
            isLoading.value = true
            // Without a stored token the user has to sign in with Google again
            if (googleIdToken.isBlank()) {
                _navigateTo.emit(
                    GoogleSSOReAuthDestinations.GoogleSSO
                )
                isLoading.value = false
                return@launch
            }
            val result = reAuthUseCase.reAuth(
                token = googleIdToken
            )
            // Success opens the web view at the redirectUrl argument, not the one held in uiState;
            // any failed result navigates back.
            if (result.isSuccess) {
                _navigateTo.emit(
                    GoogleSSOReAuthDestinations.NavigateToWebView(
                        redirectUrl
                    )
                )
            } else {
                _navigateTo.emit(
                    GoogleSSOReAuthDestinations.NavigateBack
                )
            }
            isLoading.value = false
        }
    }

    fun onFailure(
        message: Int,
        shouldShowDialog: Boolean = true
    ) {
        isLoading.value = false
        // Passing false only clears the loading flag and shows no dialog.
        if (shouldShowDialog)
            showDialog(message)
    }

    fun onNavigateBack() {
        viewModelScope.launch {
            _navigateTo.emit(GoogleSSOReAuthDestinations.NavigateBack)
        }
    }

    private fun showDialog(message: Int) {
        viewModelScope.launch {
            isLoading.value = false
            emitMessage(message, UiMessageType.DIALOG_MESSAGE)
        }
    }
}
