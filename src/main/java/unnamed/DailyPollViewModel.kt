/*
 * Drives the daily poll screen through a StateFlow that starts in the loading state. loadDailyPoll
 * fetches the poll and moves to either a success state holding mapped poll data or an error state
 * with a dialog message. submitVote needs a prior successful load: it marks the current data as
 * fetching, sends a signed answer, then replaces the data with the server's result or restores the
 * earlier data with a submit error attached. Both error paths prefer the exception's message and
 * fall back to a generic string resource.
 */
package unnamed

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DailyPollViewModel @Inject constructor(
    private val getDailyPollUseCase: GetDailyPollUseCase,
    private val submitDailyPollAnswerUseCase: SubmitDailyPollAnswerUseCase,
    private val prefManager: AppPreferenceManager,
    private val analyticsService: AnalyticsService
) : BaseViewModel<Unit>() {

    private val _uiState = MutableStateFlow<DailyPollUiState>(
        DailyPollUiState.DailyPollLoadingState
    )

    val uiState: StateFlow<DailyPollUiState>
        get() = _uiState

    fun loadDailyPoll() {
        viewModelScope.launch {
            val response = getDailyPollUseCase.invoke()
            // A successful result carrying null counts as a failure; its exceptionOrNull is null,
            // so the generic message is shown.
            if (response.isSuccess && response.getOrNull() != null) {
                _uiState.update {
                    DailyPollUiState.DailyPollSuccessState(response.getOrNull()!!.toDailyPollData())
                }
            } else {
                reportLoadError(response)
            }
        }
    }

    fun submitVote(answerId: Int) {
        viewModelScope.launch {
            // Throws a cast exception unless a successful load has already put the screen in the
            // success state.
            val state = _uiState.value as DailyPollUiState.DailyPollSuccessState
            // Kept so a failed submission can restore the poll exactly as it was before the vote.
            val oldData = state.data
            // The signed string is member id, then the signature string, then poll id,
            // concatenated with no separator.
            val memberId = prefManager.getString("member_id_key")
            val pollId = state.data.pollId
            val signatureSecret = "YOUR_SIGNATURE_SECRET"
            // the request is signed with an MD5 of member id, shared secret and poll id
            val data = memberId + signatureSecret + pollId
            // Tracked before the request, so failed votes are counted too.
            analyticsService.trackEvent("Daily_Poll_Vote")
            // Builds from the state captured above rather than the lambda's current value, which
            // also clears any earlier submit error.
            _uiState.update {
                DailyPollUiState.DailyPollSuccessState(
                    data =
                    state.data
                        .copy(isFetchingResult = true, submitResultError = null)
                )
            }
            val response = submitDailyPollAnswerUseCase.invoke(
                pollId,
                answerId,
                GlobalUtility.MD5String(data)
            )
            if (response.isSuccess && response.getOrNull() != null) {
                // The whole poll data is replaced by the server's response, not merged with the
                // previous data.
                _uiState.update {
                    DailyPollUiState.DailyPollSuccessState(
                        data =
                        response.getOrNull()!!
                            .toDailyPollData()
                            .copy(isFetchingResult = false, submitResultError = null)
                    )
                }
            } else {
                reportSubmitError(oldData, response)
            }
        }
    }

    private fun reportLoadError(failure: Result<DailyPoll>) {
        _uiState.update {
            DailyPollUiState.DailyPollErrorState(
                message = failure.exceptionOrNull()?.message.takeUnless {
                    it.isNullOrBlank()
                }?.let { UiMessage(ErrorMessage.PlainText(it), UiMessageType.DIALOG_MESSAGE) } ?: UiMessage(
                    ErrorMessage.StringResourceText(R.string.error_something_went_wrong),
                    UiMessageType.DIALOG_MESSAGE
                )
            )
        }
    }

    private fun reportSubmitError(data: DailyPollData, failure: Result<DailyPoll>) {
        _uiState.update {
            // Remains a success state, so the poll stays visible and only submitResultError
            // reports the failure.
            DailyPollUiState.DailyPollSuccessState(
                data = data
                    .copy(
                        isFetchingResult = false,
                        submitResultError =
                        failure.exceptionOrNull()?.message.takeUnless {
                            it.isNullOrBlank()
                        }?.let { UiMessage(ErrorMessage.PlainText(it), UiMessageType.DIALOG_MESSAGE) }
                            ?: UiMessage(
                                ErrorMessage.StringResourceText(R.string.error_something_went_wrong),
                                UiMessageType.DIALOG_MESSAGE
                            )
                    )
            )
        }
    }
}
