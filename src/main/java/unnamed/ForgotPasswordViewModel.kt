package unnamed

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the forgot-password screen: checks the email, asks the server for a reset mail (apm-68)
 * and moves on to the check-your-inbox step when the server accepts it.
 */
@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(ForgotPasswordState())
    val uiState: StateFlow<ForgotPasswordState> = mutableUiState.asStateFlow()

    fun onEmailTextChanged(email: String) {
        mutableUiState.update { it.copy(email = email, errorMessage = null) }
    }

    fun onResetPasswordClick() {
        val email = mutableUiState.value.email.trim()
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mutableUiState.update {
                it.copy(errorMessage = ErrorMessage.StringResourceText(R.string.please_enter_a_valid_email_address))
            }
            return
        }
        mutableUiState.update { it.copy(isErrorDialogVisible = true, errorMessage = null) }
        viewModelScope.launch {
            when (val result = userRepository.getForgotPassword(ForgotPasswordRequest(email))) {
                is Resource.Success -> mutableUiState.update {
                    if (result.data.status == 200) {
                        it.copy(isErrorDialogVisible = false, isNavigateToStep2 = true)
                    } else {
                        it.copy(
                            isErrorDialogVisible = false,
                            genericError = ErrorMessage.PlainText(result.data.message ?: ""),
                        )
                    }
                }

                is Resource.Error -> mutableUiState.update {
                    it.copy(
                        isErrorDialogVisible = false,
                        genericError = ErrorMessage.StringResourceText(R.string.s_dialog_no_network),
                    )
                }
            }
        }
    }

    fun onNavigationHandled() {
        mutableUiState.update { it.copy(isNavigateToStep2 = false) }
    }

    fun onDialogMessageShown() {
        mutableUiState.update { it.copy(genericError = null) }
    }
}
