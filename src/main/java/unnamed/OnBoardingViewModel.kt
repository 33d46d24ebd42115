/*
 * Decides whether onboarding should be shown, and exposes a loading flag for manual refreshes. The
 * repository's validity flow is wrapped in MappedFlow, whose collector ANDs each value with the
 * ONBOARDING feature flag and a recent-registration check. The result is shared as a StateFlow.
 * onRefresh sets loading, asks the repository to resync, then clears loading.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.utils.TimeUtils
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val prefManager : AppPreferenceManager,
    private val onboardingRepository: OnboardingRepository,
) : ViewModel() {

    private val loadingState = mutableStateOf(false)
    /**
     * Starts as false. Upstream collection stops 5000 ms after the last subscriber leaves, and the
     * mapping runs again for every upstream value.
     */
    val showOnboarding: StateFlow<Boolean> = onboardingRepository.getOnboardingValidFlow().mapWithViewModel().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    private fun setLoadingState(isLoading: Boolean) {
        loadingState.value = isLoading
    }


    fun hasRecentRegistration(): Boolean {
        val registrationDate = prefManager.getString("regesteredDate")

        // A missing stored date gives null, and comparing with true turns that into false.
        return registrationDate?.let {
            TimeUtils.haveNotPassedThreeDays(it)
        } == true
    }

    fun getLoadingState(): Boolean = loadingState.value

    fun onRefresh() {
        viewModelScope.launch {
            setLoadingState(true)
            onboardingRepository.syncOnboardingValidState()
            // Runs only after the sync call returns, so loading stays true for the whole sync.
            setLoadingState(false)
        }
    }

    /**
     * Extension function to map the flow with the ViewModel instance
     */
    private fun Flow<Boolean>.mapWithViewModel() = MappedFlow(this, this@OnBoardingViewModel)

    /**
     * Custom Flow class that holds reference to the ViewModel
     */
    private class MappedFlow(
        private val flow: Flow<Boolean>,
        private val viewModel: OnBoardingViewModel
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(MappedCollector(collector, viewModel))
        }

        private class MappedCollector(
            private val collector: FlowCollector<Boolean>,
            private val viewModel: OnBoardingViewModel
        ) : FlowCollector<Boolean> {
            /**
             * Because && short-circuits, later checks run only if earlier ones pass. For example,
             * with the feature on and upstream true, a registration date older than three days
             * still emits false.
             */
            override suspend fun emit(value: Boolean) {
                // Apply the mapping logic here, with access to viewModel
                val mappedValue =
                    FeatureFlag.hasFeature(Features.ONBOARDING)
                            && value
                            &&
                            viewModel.hasRecentRegistration()
                collector.emit(mappedValue)
            }
        }
    }

}
