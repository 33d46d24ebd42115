/*
 * Loads surveys through the injected use case and publishes Loading, then Success or Error, to a
 * state flow the UI observes. startSurveyLoop runs a repeating non-forced fetch, and
 * onRefreshDataEvent forces a fetch that cancels any running one; both track the fetch in
 * surveyFetchJob. cancelJobs stops the loop and the fetch, and the loop can then be started again.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class HomeSurveyViewModel @Inject constructor(
    private val getSurveysUseCase: GetSurveysUseCase,
) : BaseViewModel<Unit>() {


    private var surveyFetchJob: Job? = null
    private var surveyLoopJob: Job? = null


    private val mutableUiState = MutableStateFlow<HomeSurveyUiState>(HomeSurveyUiState.Loading)
    val uiState: StateFlow<HomeSurveyUiState> =
        mutableUiState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(0L),
            HomeSurveyUiState.Loading,
        )


    private suspend fun fetchSurveyData() {
        mutableUiState.value = HomeSurveyUiState.Loading
        getSurveysUseCase().onSuccess {
            mutableUiState.value = HomeSurveyUiState.Success(
                hasMore = it.hasMore,
                isCached = it.isCached,
                surveys = it.surveys.filter { sv -> (sv.code != 104 && sv.code != 101) }.take(5),
                score = it.score,
            )
        }.onFailure {
            mutableUiState.value = HomeSurveyUiState.Error
        }
    }

    // A forced update cancels the previous fetch before starting a new one
    private fun getSurveyData(forceUpdate: Boolean) {
        if (forceUpdate) {
            surveyFetchJob?.cancel()
            surveyFetchJob = viewModelScope.launch {
                fetchSurveyData()
            }
        } else {
            // Loop-driven fetches are tracked in surveyFetchJob and skipped while one is still
            // running, so a forced refresh or cancelJobs() cancels it.
            if (surveyFetchJob?.isActive != true) {
                surveyFetchJob = viewModelScope.launch {
                    fetchSurveyData()
                }
            }
        }
    }


    fun startSurveyLoop() {
        // The null check means repeated calls start only one loop.
        if (surveyLoopJob == null) {
            surveyLoopJob = viewModelScope.launch {
                while (isActive) {
                    getSurveyData(false)
                    // The delay starts once the fetch is launched, not once it finishes. A fetch
                    // still running at the next tick makes that tick skip its fetch.
                    delay(
                        AppConfig.surveyRefreshInterval()
                    )
                }
            }
        }
    }

    fun cancelJobs() {
        surveyLoopJob?.cancel()
        surveyLoopJob = null
        // Setting the fields to null lets a later startSurveyLoop launch a new loop.
        surveyFetchJob?.cancel()
        surveyFetchJob = null
    }


    fun onRefreshDataEvent() {
        getSurveyData(true)
    }
}
