package com.teltelin.swagbucksmobile.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.modules.networking.data.model.response.UserStatusResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.domain.GetUserStatusUseCase
import com.teltelin.swagbucksmobile.model.repository.DiscoverRepository
import com.teltelin.swagbucksmobile.model.repository.model.ProfileSurveyRequest
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyProfileResponseBean
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.EncryptionUtils
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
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
import unnamed.ActivateSwagUpState
import unnamed.ActivateSwagUpUseCase
import unnamed.AnswerSwagUpState
import unnamed.GetDailyGoalMeterUseCase
import unnamed.GetSwagUpDataUseCase
import unnamed.SwagUpResult

@HiltViewModel
class AnswerViewModel @Inject constructor(
    private val discoverRepository: DiscoverRepository,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getDailyGoalMeterUseCase: GetDailyGoalMeterUseCase,
    private val preferenceManager: AppPreferenceManager,
    private val getSwagUpDataUseCase: GetSwagUpDataUseCase,
    private val activateSwagUpUseCase: ActivateSwagUpUseCase
) : ViewModel() {

    companion object {
        val DELAY_REFRESH = TimeUnit.MINUTES.toMillis(1)
    }

    var isBitLabsEnabled: Boolean = false

    private var _answerSwagUpState = MutableStateFlow<AnswerSwagUpState?>(null)
    val answerSwagUpState: StateFlow<AnswerSwagUpState?>
        get() = _answerSwagUpState

    internal val _activateSwagUpState = MutableStateFlow<ActivateSwagUpState?>(null)
    val activateSwagUpState: StateFlow<ActivateSwagUpState?> = _activateSwagUpState

    private val _surveyData = MediatorLiveData<Resource<SurveyResponseBean>>()
    val surveyData: LiveData<Resource<SurveyResponseBean>> = _surveyData

    private var loopJob: Job? = null

    init {
        loopJob = viewModelScope.launch {
            repeatEvery(scope = this, delay = DELAY_REFRESH) { getSurveyData() }
        }
    }

    fun getSurveyData() {
        if (isBitLabsEnabled) {
            postSurveyData(discoverRepository.getBitLabsSurveys())
        } else {
            val stringBuilder = StringBuffer()
            val titleStringBuffer = getAddToken(stringBuilder)
            postSurveyData(discoverRepository.getSurveysApi(titleStringBuffer.toString()))
        }
    }

    private fun getAddToken(stringBuilder: StringBuffer): StringBuffer {
        preferenceManager.getString("token")?.let {
            if (it.isNotEmpty()) {
                stringBuilder.append("token=").append(it)
            } else {
                // An empty stored token means the session is gone: reset and return to the entry screen
                val activity = SBmobileApplication.instance.currentActivity
                preferenceManager.clearSharedPreference()
                val intent =
                    Intent(activity, EntryActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                activity?.startActivity(intent)
                activity?.finish()
            }
        }
        return stringBuilder
    }

    private fun postSurveyData(discoverList: LiveData<Resource<SurveyResponseBean>>) {
        _surveyData.addSource(discoverList) { _surveyData.postValue(it) }
    }

    fun activateSwagUp(id: Int) { viewModelScope.launch { activateSwagUpUseCase.invoke(id).collect(ActivateSwagUpCollector(
        this@AnswerViewModel
    )) } }

    fun answerProfileSurveyData(
        profileSurveyRequest: ProfileSurveyRequest,
    ): LiveData<Resource<SurveyProfileResponseBean>> {
        val parameters = HashMap<String, Any?>()
        parameters["token"] = preferenceManager.getString("token")
        parameters["questionid"] = profileSurveyRequest.questionid
        parameters["answers"] = profileSurveyRequest.answers
        // Request signature: MD5 of the salt, the member id and the question id
        val md5Str: String = "SURVEY_SIGNATURE_SALT_PLACEHOLDER"
        val memberID = preferenceManager.getString("member_id_key")
        val md5Answers: String =
            EncryptionUtils.getHashMd5FromString(md5Str + memberID + profileSurveyRequest.questionid)
        parameters["sig"] = md5Answers

        return discoverRepository.answerProfileSurveysApi(parameters)
    }

    fun getProfileSurveyData(): LiveData<Resource<SurveyProfileResponseBean>> {
        val stringBuilder = StringBuffer()
        val titleStringBuffer = getAddToken(stringBuilder)
        return discoverRepository.getProfileSurveysApi(titleStringBuffer.toString())
    }

    suspend fun getUserStatusData(): Resource<UserStatusResponse> {
        return getUserStatusUseCase()
            .also { response -> response.data?.phoneNumberLastFour }
    }

    fun resetActivateSwagUpState() { _activateSwagUpState.update { null } }

    fun startSurveyLoop() {
        if (loopJob == null || loopJob?.isActive == false) {
            loopJob = viewModelScope.launch {
                repeatEvery(scope = this, delay = DELAY_REFRESH) { getSurveyData() }
            }
        }
    }

    fun stopSurveyLoop() {
        loopJob?.cancel()
        loopJob = null
    }

    suspend fun updateDailyGoalMeter() {
        if (!FeatureFlag.hasFeature(Features.DAILY_GOAL_AND_STREAKS)) return
        val token = preferenceManager.getString("token") ?: ""
        getDailyGoalMeterUseCase(token)
    }

    suspend fun updateSwagUpState(alwaysRefresh: Boolean = false) {
        when (val result = getSwagUpDataUseCase(alwaysRefresh)) {
            is SwagUpResult.Success -> {
                if (result.swagUps.isNullOrEmpty()) return
                // Earliest-expiring swag up of type ANSWER
                val swagUp = result.swagUps.sortedWith(SwagUpComparator()).firstOrNull { it.type == "ANSWER" }
                if (swagUp != null) {
                    val diff = (swagUp.expiry?.toLong() ?: 0) - Date().time
                    val days = diff / 86_400_000
                    _answerSwagUpState.emit(AnswerSwagUpState(swagUp.id, swagUp.status.equals("AVAILABLE", true), days.toInt(), swagUp))
                } else {
                    _answerSwagUpState.emit(null)
                }
            }
            is SwagUpResult.Error -> _answerSwagUpState.emit(null)
        }
    }
}
