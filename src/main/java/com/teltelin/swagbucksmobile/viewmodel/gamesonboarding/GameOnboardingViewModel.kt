package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.collections.shuffled
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.GameOffer
import unnamed.GameRepository
import unnamed.LogImpressionUseCase
import timber.log.Timber as Logger
import unnamed.OfferRepository

@HiltViewModel
class GameOnboardingViewModel @Inject constructor(
    private val gameRepository: GameRepository,
    private val prefManager: AppPreferenceManager,
    private val logImpressionUseCase: LogImpressionUseCase,
    private val offerRepository: OfferRepository
) : ViewModel() {

    /**
     * Starts true so the screen shows loading until a load path sets it false.
     */
    private val _isLoading = mutableStateOf(true)
    val offerList = MutableStateFlow<MutableList<GameOffer>>(mutableListOf())

    /**
     * Calculates the requireOTP flag for a game offer
     *
     * Priority order:
     * 1. If goals value is not empty and newValue == true → requireOTP = false (highest priority)
     * 2. If skip_otp_verification == true → requireOTP = false
     * 3. If require_verification == true → requireOTP = true
     * 4. Default → requireOTP = false
     *
     * @param offer The game offer to evaluate
     * @return true if OTP is required, false otherwise
     */
    private fun calculateRequireOTP(offer: GameOffer): Boolean {
        // Check Priority 1: Goals with newValue == true
        val goalsValue = offer.goals
        // A null or empty goal list falls through to the flag checks.
        if (!goalsValue.isNullOrEmpty()) {
            val hasNewGoal = goalsValue.any { it.completed == true }
            if (hasNewGoal) {
                return false // Highest priority
            }
        }
        
        // Check Priority 2: skip_otp_verification flag
        if (offer.skipOtpVerification == true) {
            return false // No OTP required
        }
        
        // Check Priority 3: require_verification flag
        if (offer.requireVerification == true) {
            return true // OTP required
        }
        
        // Default: No OTP required
        return false
    }

    private suspend fun executeGetGameDetails(
        offerId: String,
        refresh: Boolean = false,
        isSaved: Boolean = false // Default value
    ): Resource<GameOffer> {
        // A missing token is sent as an empty string rather than stopping the call.
        val token = prefManager.getString("token") ?: ""
        return offerRepository.fetchGameDetails(token, offerId, refresh, null, isSaved)
    }

    private fun executeGetOnboardingOffers(): Flow<Resource<List<GameOffer>>> {
        val token = prefManager.getString("token") ?: ""
        return flow {
            emit(
                gameRepository.getOnboardingOffers(
                    token = token,
                    page = 1,
                    limit = 50,
                    placementId = 800,
                    isSuggestOffers = 0,
                    isVerificationRequired = 0
                )
            )
        }
    }

    private suspend fun getGameDetails(offer: GameOffer): GameOffer? {
        // The detail lookup is keyed by placementId here, while updateUrlForMFA uses id.
        val offerId = offer.placementId.toString()
        val response = executeGetGameDetails(offerId)

        val data = response.data ?: return null


        val isOtpVerified = prefManager.getBoolean("OTP_VERIFIED")
        val requireReverification = prefManager.getBoolean("REQUIRE_REVERIFICATION")

        // True when the user never verified OTP or must verify again; e.g. verified=true,
        // reverify=false gives false.
        val isNewUserFlowEnabled = !isOtpVerified || requireReverification
        var requireOTP = false

        // A verified user with no reverification request never needs OTP, whatever the offer says.
        if (isOtpVerified && !requireReverification) {
            requireOTP = false

        } else {
            // If OTP is enabled for the user, determine if it's enabled for this specific offer.
            val goalsValue = data.goals
            // A new goal outranks every other flag, matching priority 1 of calculateRequireOTP.
            val hasNewGoal = !goalsValue.isNullOrEmpty() && goalsValue.any { it.completed == true }

            if (hasNewGoal) {
                requireOTP = false // An offer with a new goal needs no OTP.
            } else {
                // Unlike calculateRequireOTP, an unset requireVerification here means OTP is
                // required; only an explicit false skips it.
                requireOTP = when {
                    isNewUserFlowEnabled && data.skipOtpVerification == true -> false // New user flow explicitly skips OTP.
                    isNewUserFlowEnabled && data.requireVerification == false -> false // New user flow does not require OTP.
                    else -> true // Otherwise OTP is required.
                }
            }
        }

        data.requireOTP = requireOTP
        return data
    }

    private fun loadOffersFrom140() {
        viewModelScope.launch {
            executeGetOnboardingOffers()
                .collect { response ->
                    val onboardingOffers = response.data
                    if (onboardingOffers == null) {
                        _isLoading.value = false
                        // Cancels the launched job once the single response is handled, which also
                        // ends the collect.
                        coroutineContext.job.cancel()

                        return@collect
                    }

                    // Narrows the first five offers down to two
                    val baseOffers = onboardingOffers.take(5).shuffled().take(2)
                    // An offer whose detail call gives no data is kept as-is, so the list still
                    // has up to two entries.
                    val finalOffers = baseOffers.map { offer ->
                        getGameDetails(offer) ?: offer
                    }

                    offerList.value = finalOffers.toMutableList()

                    _isLoading.value = false
                    // Same stop as the null branch: one response is enough, so the job ends after
                    // the list is set.
                    coroutineContext.job.cancel()
                }
        }
    }


    private fun loadTwoGameDetails(
        offerId1: String, offerId2: String
    ) {
        viewModelScope.launch {
            try {
                val deferred1 = async {
                    // Both ids are fetched at once with refresh and isSaved set; the awaits below
                    // keep results in argument order.
                    executeGetGameDetails(offerId1,  true, true)
                }
                val deferred2 = async {
                    executeGetGameDetails(offerId2,  true, true)
                }

                val response1 = deferred1.await()
                val response2 = deferred2.await()
                
                // Add first offer with requireOTP calculated
                response1.data?.let {
                    it.requireOTP = calculateRequireOTP(it)
                    offerList.value.add(0, it)
                }
                
                // Add second offer with requireOTP calculated
                response2.data?.let {
                    it.requireOTP = calculateRequireOTP(it)
                    // The second offer goes after the first when the first loaded; otherwise it
                    // takes slot 0, so order stays first-then-second.
                    if (offerList.value.size > 0) {
                        offerList.value.add(1, it)
                    } else {
                        offerList.value.add(0, it)
                    }
                }

                // If neither detail call returned data, fall back to the general onboarding list
                // and end this job; loading stays on until the fallback's offers arrive.
                if (offerList.value.isEmpty()) {
                    loadOffersFrom140()
                    coroutineContext.job.cancel()
                    return@launch
                }
                _isLoading.value = false
            } catch (e: Exception) {
                _isLoading.value = false
            }
        }
    }

    fun isLoading(): MutableState<Boolean> = _isLoading

    fun checkOTPFlag(): Boolean {
        return prefManager.getBoolean("game_otp_verification", false)
    }



    fun callImpressionUrl(impressionUrl: String)  {
        viewModelScope.launch {
            Logger.tag("ImpressionTracking").d("Impression URL called: %s", impressionUrl)
            logImpressionUseCase(impressionUrl)
        }
    }

    private var selectOffer: GameOffer? = null

    fun setSelectOffer(offer: GameOffer) {
        selectOffer = offer
    }

    /**
     * The callback gets null when no offer was selected or the refreshed details carry no link.
     */
    fun updateUrlForMFA(onUrlUpdated: (String?) -> Unit) {
        val currentOffer = selectOffer

        if (currentOffer != null) {
            viewModelScope.launch {
                val response = executeGetGameDetails(currentOffer.id.toString())
                val updatedUrl = response.data?.link
                onUrlUpdated(updatedUrl)
            }
        } else {
            onUrlUpdated(null) // fallback/error handling
        }
    }


    fun loadOnboardingOffers(firstOfferId: String = "", secondOfferId: String = "") {
        // Loading runs only while the list is empty, so repeat calls do not refetch or duplicate
        // offers.
        if (offerList.value.isNotEmpty()) {
            return
        }
        // One non-blank id is enough for the specific path; the blank one is still requested and
        // simply adds nothing if it returns no data.
        var isSpecificOffer = firstOfferId.isNotBlank() || secondOfferId.isNotBlank()
        if (!isSpecificOffer) {
            loadOffersFrom140()

        } else {
            loadTwoGameDetails(firstOfferId, secondOfferId)

        }
    }
}
