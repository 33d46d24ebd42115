/*
 * Keeps the onboarding screen state in one mutable state flow and exposes it as a flow shared
 * while it has collectors. Each loading call runs a use case, then folds the result into the
 * state, clearing the loading flag and setting the failure flag from that result. Dialog messages
 * go out through the base view model after loading is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingListViewModel @Inject constructor(
    private val getOnboardingListUseCase: GetOnboardingListUseCase,
    private val getDailyGoalMeterUseCase: GetDailyGoalMeterUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase,
    private val preferencesStore: PreferencesStore,
) : BaseViewModel<androidx.navigation.NavDirections>() {

    private val stateFlow = MutableStateFlow(
        OnboardingUIState(onboardingItems = emptyList(), isLoading = true, hasFailure = false)
    )
    val uiState = stateFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialValue = OnboardingUIState(isLoading = true)
    )

    suspend fun getOnBoardingList() {
        val onboardingDataResource = getOnboardingListUseCase()
        stateFlow.update {
            it.copy(
                onboardingItems = onboardingDataResource.onboardingList,
                hasFailure = onboardingDataResource.onboardingList.isEmpty(),
                isLoading = false
            )
        }

    }

    suspend fun getDailyGoalMeter(activate: Boolean) {
        val dailyGoalMeterResource = getDailyGoalMeterUseCase(activate)
        stateFlow.update {
            it.copy(
                dailyGoalMeter = dailyGoalMeterResource.data ?: it.dailyGoalMeter,
                isLoading = false,
                hasFailure = dailyGoalMeterResource is Resource.Error
            )
        }
    }

    fun showDialog(message: String) {
        viewModelScope.launch {
            stateFlow.update { state -> state.copy(isLoading = false) }
            emitMessage(message = message)
        }
    }

    suspend fun activateSwagUp(
        swagUpId: Int,
        offer: OnboardingItem
    ) {
        val response = activateSwagUpUseCase(swagUpId)
        stateFlow.update {
            it.copy(
                isLoading = false,
                activateSwagUpResult = response to offer,
                hasFailure = response is SwagUpActivation.Failure
            )
        }
    }
}
