/*
 * Backs the Answer tab by keeping a SurveysUiState flow, a survey LiveData and two swag-up flows,
 * filled from repositories and use cases. A reload loop, launched at construction and tied to
 * onStart and onPause, calls getSurveyData every minute, and each call swaps a fresh LiveData into
 * the surveyData mediator. refreshData fetches surveys, status and the profile survey in one
 * coroutine, writes them into uiState, then updates the ANSWER swag-up, which init mirrors into
 * the banner. Activating a swag-up stores the result and forces a swag-up refresh through
 * ActivateSwagUpCollector. The legacy LiveData calls wrap AppService requests that carry the
 * stored token.
 */
package com.teltelin.swagbucksmobile.viewmodel

import android.content.Intent
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.teltelin.core.networking.model.response.NetworkUserStatusResponse as UserStatusResponse
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.di.NetworkBoundResource
import com.teltelin.swagbucksmobile.model.apiServices.AppExecutors
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.repository.DiscoverRepository
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.ProfileSurveyRequest
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.isBitlabsEnabled
import com.teltelin.swagbucksmobile.utils.repeatEvery
import com.teltelin.swagbucksmobile.view.entry.EntryActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SwagUpActivation as ActivateSwagUpState
import unnamed.ActivateSwagUpUseCase
import unnamed.AnswerSwagUpState
import unnamed.GetDailyGoalMeterUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.GetUserStatusUseCase
import unnamed.MerchantSwagUpState
import unnamed.ResultWrapper as SwagUpResult
import unnamed.SurveyRepository
import unnamed.SurveyResponse
import unnamed.SurveysResponse
import unnamed.SurveyFilter
import unnamed.SurveysUiState
import unnamed.toUserStatus

@HiltViewModel
class AnswerViewModel @Inject constructor(
    private val surveyRepository: SurveyRepository,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getDailyGoalMeterUseCase: GetDailyGoalMeterUseCase,
    private val preferenceManager: AppPreferenceManager,
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase,
    private val discoverRepository: DiscoverRepository,
    private val appService: AppService,
    private val appExecutors: AppExecutors
) : ViewModel() {

    companion object {
        /**
         * One minute, 60 000 ms, is the pause between survey reloads in the loop launched by init
         * and startSurveyLoop.
         */
        val DELAY_REFRESH = TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * This is set in refreshData; while it is false, getSurveyData and refreshData read
     * surveyRepository instead of the BitLabs source.
     */
    var isBitLabsEnabled: Boolean = false

    /**
     * This holds the earliest-expiring ANSWER swag-up or null, is written by updateSwagUpState,
     * and is observed in init to build the banner.
     */
    private var _answerSwagUpState = MutableStateFlow<AnswerSwagUpState?>(null)
    val answerSwagUpState: StateFlow<AnswerSwagUpState?>
        get() = _answerSwagUpState

    /**
     * It is internal so ActivateSwagUpCollector can write the activation result, and
     * resetActivateSwagUpState sets it back to null.
     */
    internal val _activateSwagUpState = MutableStateFlow<ActivateSwagUpState?>(null)
    val activateSwagUpState: StateFlow<ActivateSwagUpState?> = _activateSwagUpState

    /**
     * This mediator forwards whichever survey LiveData postSurveyData attached last.
     */
    private val _surveyData = MediatorLiveData<Result<SurveysResponse>>()
    val surveyData: LiveData<Result<SurveysResponse>> = _surveyData
    /**
     * The currently attached source is kept so it can be removed before the next one is added.
     */
    private var surveySource: LiveData<Result<SurveysResponse>>? = null

    private val _uiState = MutableStateFlow(SurveysUiState())
    val uiState: StateFlow<SurveysUiState> = _uiState

    /**
     * It is null after stopSurveyLoop, which lets startSurveyLoop launch a new loop.
     */
    private var loopJob: Job? = null

    init {
        // The reload loop starts as soon as the model exists, and startSurveyLoop will not add a
        // second loop while this one is active.
        loopJob = viewModelScope.launch {
            repeatEvery(DELAY_REFRESH) { getSurveyData() }
        }
        // The tab's swag-up banner follows the member's ANSWER swag-up (refreshed after an activation too)
        viewModelScope.launch {
            // Each swag-up value becomes the banner: a null value clears it, and a non-null one
            // copies the title, availability, days left and the swag-up itself.
            answerSwagUpState.collect { swagUp ->
                _uiState.update { it.copy(swagUpBanner = swagUp?.let { s -> MerchantSwagUpState(s.swagUp.title, s.isAvailable, s.timeLeftInDays, s.swagUp) }) }
            }
        }
    }

    /**
     * Reloads the Answer tab: the member's surveys (BitLabs' when enabled for the member), status,
     * the profile survey's earning rate, and the ANSWER swag-up.
     */
    fun refreshData() {
        // This is read again on every refresh, so the survey source used here and by the loop
        // follows the member's current setting.
        isBitLabsEnabled = isBitlabsEnabled(true, preferenceManager)
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Surveys, status and the profile survey are fetched one after another, and isLoading
            // stays true until all three have returned.
            val surveys = if (isBitLabsEnabled) discoverRepository.getBitLabsSurveys() else surveyRepository.getSurveys()
            val status = getUserStatusUseCase().data?.toUserStatus()
            val profileSurvey = surveyRepository.getProfileSurvey().getOrNull()
            // A failed survey or status fetch keeps the previous list or alert, but a failed
            // profile survey sets earningLimit to null and hides the header.
            _uiState.update {
                it.copy(
                    surveys = surveys.getOrNull()?.surveys ?: it.surveys,
                    alert = status ?: it.alert,
                    earningLimit = profileSurvey,
                    showHeader = profileSurvey != null,
                    isLoading = false
                )
            }
            // This runs after the UI update with alwaysRefresh left false, unlike the refresh that
            // follows an activation.
            updateSwagUpState()
        }
    }

    /** One more resume of the tab: the permission check runs again. */
    fun onResume() {
        // Moving resumedState to its next value gives collectors a new state on every resume, and
        // setPermissionCheckPending can clear the pending flag again.
        _uiState.update { it.copy(resumedState = it.resumedState.next(), isPermissionCheckPending = true) }
    }

    /**
     * Together with onPause, this ties the reload loop to onStart and onPause, and startSurveyLoop
     * only launches a loop when none is running.
     */
    fun onStart() = startSurveyLoop()

    /**
     * Cancelling and nulling loopJob lets the next onStart begin a fresh loop.
     */
    fun onPause() = stopSurveyLoop()

    fun selectFilter(filter: SurveyFilter) {
        _uiState.update { it.copy(filter = filter) }
    }

    fun setPermissionCheckPending(pending: Boolean) {
        _uiState.update { it.copy(isPermissionCheckPending = pending) }
    }

    /**
     * The source is picked from the last isBitLabsEnabled value, and each call hands a new
     * one-shot LiveData to postSurveyData, whose fetch runs once the mediator has an active
     * observer.
     */
    fun getSurveyData() {
        if (isBitLabsEnabled) {
            postSurveyData(liveData { emit(discoverRepository.getBitLabsSurveys()) })
        } else {
            val stringBuilder = StringBuffer()
            // When the stored token is empty, this call clears preferences and sends the user to
            // EntryActivity.
            getAddToken(stringBuilder)
            postSurveyData(liveData { emit(surveyRepository.getSurveys()) })
        }
    }

    /**
     * The same buffer is returned, with token=<value> appended when a non-empty token is stored
     * and unchanged when no token is stored at all.
     */
    private fun getAddToken(stringBuilder: StringBuffer): StringBuffer {
        preferenceManager.getString("token")?.let {
            if (it.isNotEmpty()) {
                stringBuilder.append("token=").append(it)
            } else {
                // An empty stored token means the session is gone: reset and return to the entry screen
                val activity = SBmobileApplication.instance.currentActivity
                // Preferences are cleared even when no activity is current, in which case the
                // return on the next line skips the redirect.
                preferenceManager.clearSharedPreference()
                val intent =
                    Intent(activity ?: return stringBuilder, EntryActivity::class.java).apply {
                        // Using CLEAR_TASK together with NEW_TASK starts EntryActivity in a new
                        // task and removes the old back stack.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
        return stringBuilder
    }

    private fun postSurveyData(discoverList: LiveData<Result<SurveysResponse>>) {
        // Removing the old source first means only the newest request reaches surveyData, and
        // postValue hands each result to observers on the main thread.
        surveySource?.let { _surveyData.removeSource(it) }
        surveySource = discoverList
        _surveyData.addSource(discoverList) { _surveyData.postValue(it) }
    }

    /**
     * apm-48 in the form the legacy answer tab (AnswerMainFragment) reads: the whole answer, with the
     * member's verified, profile and promo state, posted with the token body of [getAddToken].
     */
    fun getLegacySurveyData(): LiveData<com.teltelin.modules.shared.Resource<SurveyResponseBean>> =
        object : NetworkBoundResource<SurveyResponseBean, SurveyResponseBean>(appExecutors) {
            // The result is not saved here.
            override fun saveCallResult(item: SurveyResponseBean) {}
            // The token body is built when the call is created, so an empty stored token triggers
            // the entry-screen reset at that moment.
            override fun createCall() = appService.getSurveyResponse(getAddToken(StringBuffer()).toString())
        }.asLiveData()

    /** apm-46 in the legacy form: the About Me row of the legacy answer tab's bottom sheet. */
    fun getLegacyProfileSurveyData(): LiveData<com.teltelin.modules.shared.Resource<SurveyProfileResponseBean>> =
        object : NetworkBoundResource<SurveyProfileResponseBean, SurveyProfileResponseBean>(appExecutors) {
            override fun saveCallResult(item: SurveyProfileResponseBean) {}
            override fun createCall() = appService.getProfileSurveyResponse(getAddToken(StringBuffer()).toString())
        }.asLiveData()

    /**
     * The use case runs in viewModelScope, and its result goes through ActivateSwagUpCollector,
     * which stores it before the forced swag-up refresh.
     */
    fun activateSwagUp(id: Int) { viewModelScope.launch { ActivateSwagUpCollector(this@AnswerViewModel).emit(activateSwagUpUseCase.invoke(id)) } }

    fun answerProfileSurveyData(
        profileSurveyRequest: ProfileSurveyRequest,
    ): LiveData<Resource<SurveyResponse>> {
        // The data source adds the token and the request signature (MD5 of the salt, the member id
        // and the question id)
        return liveData { emit(surveyRepository.saveAnswer(profileSurveyRequest.questionid.orEmpty(), profileSurveyRequest.answers.orEmpty())) }
    }

    fun getProfileSurveyData(): LiveData<Result<SurveyResponse>> {
        val stringBuilder = StringBuffer()
        // An empty stored token triggers the entry-screen reset before the LiveData is returned.
        getAddToken(stringBuilder)
        return liveData { emit(surveyRepository.getProfileSurvey()) }
    }

    suspend fun getUserStatusData(): Resource<UserStatusResponse> {
        return getUserStatusUseCase()
            .also { response -> response.data?.phoneNumberLastFour }
    }

    /**
     * Setting the flow back to null means that an equal result from a later activation is still
     * delivered, because StateFlow skips values equal to the current one.
     */
    fun resetActivateSwagUpState() { _activateSwagUpState.update { null } }

    fun startSurveyLoop() {
        // A new loop is launched only when there is no job or the old one has finished or been
        // cancelled, so repeated onStart calls do not stack loops.
        if (loopJob == null || loopJob?.isActive == false) {
            loopJob = viewModelScope.launch {
                repeatEvery(DELAY_REFRESH) { getSurveyData() }
            }
        }
    }

    fun stopSurveyLoop() {
        loopJob?.cancel()
        loopJob = null
    }

    suspend fun updateDailyGoalMeter() {
        // Without the daily-goal feature flag, the use case is never called.
        if (!FeatureFlag.hasFeature(Features.DAILY_GOAL_AND_STREAKS)) return
        getDailyGoalMeterUseCase()
    }

    suspend fun updateSwagUpState(alwaysRefresh: Boolean = false) {
        // alwaysRefresh is passed straight to the use case, and ActivateSwagUpCollector sets it to
        // true after an activation.
        when (val result = getSwagUpDataUseCase(alwaysRefresh)) {
            is SwagUpResult.SwagUpSuccess -> {
                // Null or empty data returns early and leaves the previous swag-up and banner as
                // they were, whereas a failure clears them.
                if (result.data.isNullOrEmpty()) return
                // Earliest-expiring swag up of type ANSWER
                val swagUp = result.data.sortedBy { it.expiryTime?.toFloatOrNull() }.firstOrNull { it.category == "ANSWER" }
                if (swagUp != null) {
                    // For an expiry 2.5 days ahead, diff is 216 000 000 ms and days is 2, because
                    // Long division truncates; a past or missing expiry gives a negative count.
                    val diff = (swagUp.expiryTime?.toFloatOrNull()?.toLong() ?: 0) - Date().time
                    val days = diff / DateUtils.DAY_IN_MILLIS
                    // Availability is a case-insensitive match on AVAILABLE, and the emitted value
                    // reaches the banner collector in init.
                    _answerSwagUpState.emit(AnswerSwagUpState(swagUp.swagUpId, swagUp.status.equals("AVAILABLE", true), days.toInt(), swagUp))
                } else {
                    // When the list has no ANSWER swag-up, the state is cleared, which removes the
                    // banner.
                    _answerSwagUpState.emit(null)
                }
            }
            is SwagUpResult.SwagUpFailure -> _answerSwagUpState.emit(null)
        }
    }
}
