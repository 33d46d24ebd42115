package com.teltelin.swagbucksmobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.teltelin.modules.networking.data.model.response.OfferResponse
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.apiServices.AppService
import com.teltelin.swagbucksmobile.model.repository.model.SBOffer
import com.teltelin.swagbucksmobile.model.repository.model.response.AdGemOfferResp
import com.teltelin.swagbucksmobile.model.repository.model.response.RevUOfferResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.SponsorPayOfferResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.SurveyResponseBean
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.OfferChannelConstant
import com.teltelin.swagbucksmobile.utils.repeatEvery
import kotlinx.coroutines.Job
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.HomeDiscoverFragmentState
import com.teltelin.core.networking.model.response.Offer
import timber.log.Timber
import unnamed.LogImpressionUseCase
import unnamed.LogoutUseCase
import unnamed.NetworkDataSource
import com.teltelin.core.shared.Resource as CoreResource

/**
 * The legacy discover view model shared by the partner offer walls (AdGem, RevU), the discover
 * tab's logout and the offer impressions. The walls are read through [NetworkDataSource]; the
 * member id, token and country come from the injected [preferenceManager].
 */
@HiltViewModel
class DiscoverViewModel @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val logoutUseCase: LogoutUseCase,
    private val logImpressionUseCase: LogImpressionUseCase
) : BaseViewModel<Unit>() {

    @Inject
    lateinit var preferenceManager: AppPreferenceManager

    /** The legacy API client, for the sponsored offer feed (its host is the app's API origin). */
    @Inject
    lateinit var appService: AppService

    private var sponsorOffersList: List<SBOffer> = emptyList()

    /**
     * The sponsored offer feed at [url] (signed by the caller). The offers of a successful answer
     * are kept for [getSponsorOffersList]; a failed one keeps the earlier offers.
     */
    fun getSponsorOffers(url: String): LiveData<Resource<SponsorPayOfferResponse>> =
        appService.getSponsorPayOffers(url).map { response ->
            if (response.isSuccessful) {
                sponsorOffersList = response.body?.offers ?: emptyList()
                Resource.success(response.body)
            } else {
                Resource.error(response.errorMessage, null, response.code)
            }
        }

    fun getSponsorOffersList(): List<SBOffer> = sponsorOffersList

    private var offersList: MutableList<RevUOfferResponse.OffersBean>? = null
    private var adGemOffersList: MutableList<AdGemOfferResp>? = null

    /** The RevU wall of the member, loaded again on every read. */
    val revuOffers: LiveData<Resource<RevUOfferResponse>>
        get() = liveData {
            emit(Resource.loading(null))
            val result = networkDataSource.getRevUOffers(
                OfferChannelConstant.REVU_URL,
                REVU_WALL_ID,
                preferenceManager.getString("member_id_key")
            ) as CoreResource<*>
            when (result) {
                is CoreResource.Success -> emit(
                    Resource.success(gson.fromJson(gson.toJsonTree(result.data), RevUOfferResponse::class.java))
                )
                is CoreResource.Error -> emit(Resource.error(result.message, null, result.code))
            }
        }

    /**
     * The AdGem campaigns of the member, as the raw body [setAdGemsOffersList] parses, through the
     * legacy API client (its host is the app's API origin), as the sponsored feed.
     */
    fun getAdGemOffers(): LiveData<Resource<String>> =
        appService.getAdGemOffers(
            preferenceManager.getString("member_id_key"),
            ADGEM_APP_ID,
            preferenceManager.getString("token"),
            preferenceManager.getString("country_code"),
            "android"
        ).map { response ->
            if (response.isSuccessful) Resource.success(response.body)
            else Resource.error(response.errorMessage, null, response.code)
        }

    /**
     * Parses the campaigns body: `data` holds groups whose own `data` lists the campaigns. A
     * campaign that carries no `offer` object is itself the offer.
     */
    fun setAdGemsOffersList(json: String) {
        val list = mutableListOf<AdGemOfferResp>()
        try {
            val root = JsonParser.parseString(json).asJsonObject
            root.getAsJsonArray("data")?.forEach { group ->
                val campaigns: Iterable<JsonElement> =
                    if (group.isJsonObject && group.asJsonObject.has("data")) group.asJsonObject.getAsJsonArray("data")
                    else listOf(group)
                campaigns.forEach { campaign ->
                    val resp = gson.fromJson(campaign, AdGemOfferResp::class.java)
                    if (resp.offer == null) {
                        resp.offer = gson.fromJson(campaign, AdGemOfferResp.OfferBean::class.java)
                    }
                    list.add(resp)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        adGemOffersList = list
    }

    fun getmAdGemOffersList(): List<AdGemOfferResp>? = adGemOffersList

    fun setoffersList(offers: List<RevUOfferResponse.OffersBean>?) {
        offersList = offers?.toMutableList()
    }

    fun getoffersList(): List<RevUOfferResponse.OffersBean>? = offersList

    private val _offerwallFlow = MutableStateFlow<Resource<OfferResponse>?>(null)

    /** The last page of the Swagbucks offer wall asked for by [getDiscoverOffers], loading first. */
    val offerwallFlow: StateFlow<Resource<OfferResponse>?> = _offerwallFlow

    /**
     * Loads a page of the member's offer wall (apm-13, games left out). A failure other than a lost
     * session (400, which the screen turns into a logout) is also sent as a message to show.
     */
    fun getDiscoverOffers(page: Int, pageSize: Int, refresh: Boolean) {
        _offerwallFlow.value = Resource.loading(if (refresh) null else _offerwallFlow.value?.data)
        viewModelScope.launch {
            val userAgent = (preferenceManager.getString("pref_key_user_agent") ?: "").ifEmpty { System.getProperty("http.agent") ?: "" }
            val result = networkDataSource.getOfferwall(
                preferenceManager.getString("token"), page, pageSize, OFFER_WALL_PLACEMENT, true, userAgent
            ) as CoreResource<*>
            when (result) {
                is CoreResource.Success -> _offerwallFlow.value =
                    Resource.success(gson.fromJson(gson.toJsonTree(result.data), OfferResponse::class.java))
                is CoreResource.Error -> {
                    _offerwallFlow.value = Resource.error(result.message, null, result.code)
                    if (result.code != 400 && !result.message.isNullOrEmpty()) emitMessage(result.message!!)
                }
            }
        }
    }

    private val _homeDiscoverStateFlow = MutableStateFlow<HomeDiscoverFragmentState>(HomeDiscoverFragmentState.Loading)

    /** The home screen's Discover section: the first offers of the offer wall. */
    val homeDiscoverStateFlow: StateFlow<HomeDiscoverFragmentState> = _homeDiscoverStateFlow

    /** Loads the first [HOME_DISCOVER_COUNT] offers of the offer wall (apm-13, games left out). */
    fun getHomeDiscoverOffers() {
        viewModelScope.launch {
            val userAgent = (preferenceManager.getString("pref_key_user_agent") ?: "").ifEmpty { System.getProperty("http.agent") ?: "" }
            val result = networkDataSource.getOfferwall(
                preferenceManager.getString("token"), 1, HOME_DISCOVER_COUNT, OFFER_WALL_PLACEMENT, true, userAgent
            ) as CoreResource<*>
            _homeDiscoverStateFlow.value = when (result) {
                is CoreResource.Success -> HomeDiscoverFragmentState.Success(
                    gson.fromJson(gson.toJsonTree(result.data), HomeDiscoverOffers::class.java).offers)
                is CoreResource.Error -> HomeDiscoverFragmentState.Error(result.message)
            }
        }
    }

    private class HomeDiscoverOffers(val offers: List<Offer>?)

    fun callImpressionUrl(impressionUrl: String) {
        viewModelScope.launch {
            logImpressionUseCase(impressionUrl)
        }
    }

    suspend fun logout(): CoreResource<Unit> = logoutUseCase.logout()

    private val _surveyData = MediatorLiveData<Resource<SurveyResponseBean>>()

    /** apm-48 in the legacy form, for the home survey card (HomeSurveyFragment). */
    val surveyData: LiveData<Resource<SurveyResponseBean>> = _surveyData
    private var surveyLoopJob: Job? = null

    /** Asks apm-48 once (the token body AnswerViewModel.getLegacySurveyData posts); the answer goes to [surveyData]. */
    fun getSurveyData() {
        val answer: LiveData<Resource<SurveyResponseBean>> = appService.getSurveyResponse("token=" + preferenceManager.getString("token")).map { response ->
            if (response.isSuccessful) Resource.success(response.body) else Resource.error(response.errorMessage, null, response.code)
        }
        _surveyData.addSource(answer) { _surveyData.removeSource(answer); _surveyData.value = it }
    }

    /** Asks apm-48 again every AnswerViewModel.DELAY_REFRESH until [stopSurveyLoop]; a running loop is kept. */
    fun startSurveyLoop() {
        if (surveyLoopJob?.isActive != true) {
            surveyLoopJob = viewModelScope.launch { repeatEvery(AnswerViewModel.DELAY_REFRESH) { getSurveyData() } }
        }
    }

    fun stopSurveyLoop() {
        surveyLoopJob?.cancel()
        surveyLoopJob = null
    }

    companion object {
        private val gson = Gson()
        const val REVU_WALL_ID = "102"
        const val OFFER_WALL_PLACEMENT = 1
        const val HOME_DISCOVER_COUNT = 5
        const val ADGEM_APP_ID = "YOUR_ADGEM_APP_ID"
    }
}
