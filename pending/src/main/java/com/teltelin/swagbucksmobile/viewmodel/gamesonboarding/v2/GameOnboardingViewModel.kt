/*
 * Holds the games onboarding screen state and loads it from the discover repository. Offers arrive
 * either as a default list collected by OfferListCollector, or as two named offers fetched
 * together by loadTwoGameDetails. Details for one placement come through GameDetailsCollector.
 * Each collector writes back into the states here and cancels the coroutine that launched it once
 * its request ends. gotoNextOffer moves past the first offer.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.v2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teltelin.modules.networking.data.model.response.Offer
import com.teltelin.modules.shared.Resource
import com.teltelin.swagbucksmobile.model.repository.DiscoverRepository
import com.teltelin.swagbucksmobile.model.repository.model.response.GameDetailResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.Connectivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GameOnboardingViewModel @Inject constructor(
    private val discoverRepository: DiscoverRepository,
    internal val prefManager: AppPreferenceManager
) : ViewModel() {

    /**
     * Starts true. OfferListCollector sets it false on a finished result, and loadTwoGameDetails
     * sets it false on success or failure.
     */
    val isLoading = mutableStateOf(true)
    val offerList = MutableStateFlow<MutableList<Offer>>(mutableListOf())
    val offerLink = mutableStateOf("")
    val currentOfferDetails = mutableStateOf(Offer())
    val requireOTP = mutableStateOf(false)
    /**
     * Cleared by the first gotoNextOffer call, so only that call can drop an offer.
     */
    val isFirstOffer = mutableStateOf(true)

    /**
     * Unlike GameDetailsCollector, this ignores stored verification. A completed goal means no
     * OTP; otherwise OTP is needed only when requireVerification is true and skipOtpVerification
     * is not, so both null gives false.
     */
    private fun calculateRequireOTP(offer: Offer): Boolean {
        // Check if any goal is completed - if so, don't require OTP
        when {
            offer.goals.isNullOrEmpty() -> { /* No goals, continue to OTP checks */ }
            offer.goals.any { it.completed == true } -> return false
        }

        return when {
            offer.skipOtpVerification == true -> false
            offer.requireVerification == true -> true
            else -> false
        }
    }

    private fun executeGetOnboardingOffers(): LiveData<Resource<GameOfferResponse>> = 
        discoverRepository.getGameOffers(1, 50, 800, 0, 0)

    fun executeGetGameDetails(offerId: String, shouldSendPlacementGroup: Boolean = false): LiveData<Resource<GameDetailResponse>> {
        return if (shouldSendPlacementGroup) {
            discoverRepository.getGameDetailsWithPlacementGroup(offerId, shouldSendPlacementGroup, true)
        } else {
            discoverRepository.getGameDetails(offerId)
        }
    }

    fun checkOTPFlag() = prefManager.getBoolean("game_otp_verification", false)

    /**
     * Returns false when it dropped the first offer and more remain, and true otherwise. With
     * three offers the first call leaves two and returns false, and every later call returns true.
     * With one offer the first call keeps it and returns true.
     */
    fun gotoNextOffer(): Boolean {
        if (isFirstOffer.value) {
            isFirstOffer.value = false
            // for first offer, continue with the next offer
            if (offerList.value.size > 1) {
                val subList = offerList.value.subList(1, offerList.value.size)
                offerList.value = subList
                return false
            }
        }
        return true
    }

    fun loadGameDetails(placementId: Int) {
        viewModelScope.launch {
            // Load details for current offer
            if (currentOfferDetails.value.placementId == null || currentOfferDetails.value.placementId != placementId) {

                val flow = executeGetGameDetails(placementId.toString()).asFlow().toFlow()
                flow.collect(GameDetailsCollector(this, this@GameOnboardingViewModel))
            }
        }
    }

    fun loadOnboardingOffers(firstOfferId: String = "", secondOfferId: String = "") {
        // Loads only while the list is empty. If either id is non-blank, both ids go to
        // loadTwoGameDetails, a blank one included.
        if (offerList.value.isEmpty()) {
            if (firstOfferId.isBlank() && secondOfferId.isBlank()) {
                // Execute the default offer load
                viewModelScope.launch {
                    val flow = executeGetOnboardingOffers().asFlow().toFlow()
                    flow.collect(OfferListCollector(model = this@GameOnboardingViewModel, scope = this))
                }
            } else {
                // Execute the custom flow
                loadTwoGameDetails(firstOfferId, secondOfferId)
            }
        }
    }

    /**
     * Specific game details load
     */
    fun loadTwoGameDetails(offerId1: String, offerId2: String) {
        viewModelScope.launch {
            try {
                // Both detail requests run concurrently. Awaiting both before use keeps the first
                // offer at index 0 with the second appended after it.
                val responseFirstGame = async { Connectivity.await(executeGetGameDetails(offerId1, shouldSendPlacementGroup = true)) }
                val responseSecondGame = async { Connectivity.await(executeGetGameDetails(offerId2, shouldSendPlacementGroup = true)) }

                val gameListResponse1 = responseFirstGame.await()
                val gameListResponse2 = responseSecondGame.await()

                // Handle first game details
                gameListResponse1.data?.offer?.let { offer ->
                    offerList.value.add(0, offer)
                    offerLink.value = offer.link ?: ""
                    currentOfferDetails.value = offer
                    requireOTP.value = calculateRequireOTP(offer)
                }

                // Handle second game details as the second game offer
                gameListResponse2.data?.offer?.let { offer ->
                    offerList.value.add(offer)
                }
                // Loading ends once both results are handled, even when an offer is missing.
                isLoading.value = false

            } catch (e: Exception) {
                // Any failure still ends loading and leaves whatever was already set.
                isLoading.value = false
            }
        }
    }
}
