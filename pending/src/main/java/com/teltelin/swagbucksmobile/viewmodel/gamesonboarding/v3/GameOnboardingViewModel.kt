/*
 * Loads two game offers for an onboarding screen and exposes them, together with a loading flag,
 * as observable state for the UI. When offer ids are passed in, their details are fetched in
 * parallel. Otherwise two offers are drawn at random from the first five of a fetched offer list,
 * and each is replaced by its detailed version. Every detailed offer gets its requireOTP flag
 * computed from its goals, its own flags and, on the list path, stored verification preferences.
 * An offer stored by setSelectOffer is later reloaded by updateUrlForMFA to deliver its link.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.v3

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teltelin.modules.networking.data.model.response.Offer
import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.DiscoverRepository
import com.teltelin.swagbucksmobile.model.repository.model.response.GameDetailResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.Connectivity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.collections.shuffled
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.LogImpressionUseCase
import unnamed.zw7

@HiltViewModel
class GameOnboardingViewModel @Inject constructor(
    private val discoverRepository: DiscoverRepository,
    private val prefManager : AppPreferenceManager,
    private val logImpressionUseCase: LogImpressionUseCase
) : ViewModel() {

    /**
     * Starts true and is cleared when loading finishes, fails or ends. Nothing sets it back to
     * true.
     */
    val isLoading = mutableStateOf(true)
    /**
     * loadTwoGameDetails adds into the current list in place, while loadOffersFrom140 assigns a
     * new list.
     */
    val offerList = MutableStateFlow<MutableList<Offer>>(arrayListOf())
    private var selectOffer: Offer? = null

    /**
     * A completed goal outranks every flag. For example, one completed goal plus
     * requireVerification true gives false. A null requireVerification also gives false.
     */
    private fun calculateRequireOTP(item: Offer): Boolean {
        return when {
            item.goals!!.any { it.completed == true } -> false
            item.skipOtpVerification == true -> false
            else -> item.requireVerification == true
        }
    }

    private fun executeGetGameDetails(
        placementId: String, withPlacementGroup: Boolean = false, refresh: Boolean = false
    ): LiveData<Resource<GameDetailResponse>> =
        if (withPlacementGroup) discoverRepository.getGameDetailsWithPlacementGroup(
            placementId, withPlacementGroup, refresh
        )
        else discoverRepository.getGameDetails(placementId)

    /**
     * Waits for the first non-LOADING emission and returns null when it carries no offer, so the
     * caller keeps the original item. If the user is verified and no reverification is pending,
     * the result is false whatever the offer says. With isVerified and reVerification both true,
     * no completed goals and requireVerification null, no branch matches and the result is true.
     */
    private suspend fun getGameDetails(offer: Offer): Offer? {
        val resource = executeGetGameDetails(offer.placementId.toString())
            .asFlow().filter { it.status != Status.LOADING }.first()
        val detailsOffer = resource.data?.offer ?: return null
        val isVerified = prefManager.getBoolean("OTP_VERIFIED")
        val reVerification = prefManager.getBoolean("REQUIRE_REVERIFICATION")
        val checkVerificationRequire = !isVerified || reVerification
        detailsOffer.requireOTP = when {
            isVerified && !reVerification -> false
            detailsOffer.goals?.any { it.completed == true } == true -> false
            checkVerificationRequire && detailsOffer.skipOtpVerification == true -> false
            checkVerificationRequire && detailsOffer.requireVerification == false -> false
            else -> true
        }
        return detailsOffer
    }

    private fun executeGetOnboardingOffers(): LiveData<Resource<GameOfferResponse>> {
        return discoverRepository.getGameOffers(
            1, 50, 800, 0, 0
        )
    }

    /**
     * Picks two of the first five offers in random order. Collection stops at the first
     * non-LOADING status.
     */
    private fun loadOffersFrom140() {
        viewModelScope.launch {
            zw7.t(executeGetOnboardingOffers().asFlow()).collect { resource: Resource<GameOfferResponse> ->
                resource.data?.let { response ->
                    offerList.value = response.offers.take(5).shuffled().take(2)
                        .map { item -> getGameDetails(item) ?: item }.toMutableList()
                }
                // Stop collecting once the offers are no longer loading
                if (resource.status != Status.LOADING) {
                    isLoading.value = false
                    // Cancelling the launched job ends the collect and the coroutine.
                    coroutineContext.job.cancel()
                }
            }
        }
    }

    fun loadOnboardingOffers(firstOfferId: String = "", secondOfferId: String = "") {
        // Once offers are present, repeated calls do nothing.
        if (offerList.value.isNotEmpty()) return
        // One non-blank id is enough to take this path, and the blank id is still requested.
        if (firstOfferId.isNotBlank() || secondOfferId.isNotBlank()) {
            loadTwoGameDetails(firstOfferId, secondOfferId)
        } else loadOffersFrom140()
    }

    private fun loadTwoGameDetails(firstOfferId: String, secondOfferId: String) {
        viewModelScope.launch {
            try {
                // Both requests start before either is awaited, so they run concurrently.
                val responseFirstGameDeferred = async {
                    Connectivity.await(executeGetGameDetails(firstOfferId, true, true))
                }

                val responseSecondGameDeferred = async {
                    Connectivity.await(executeGetGameDetails(secondOfferId, true, true))
                }

                val responseFirstGame = responseFirstGameDeferred.await()
                val responseSecondGame = responseSecondGameDeferred.await()
                // The first offer takes index 0.
                responseFirstGame.data?.offer?.let { offer ->
                    offer.requireOTP = calculateRequireOTP(offer)
                    offerList.value.add(0, offer)
                }
                // The second offer goes to index 1 behind the first, or to index 0 when the first
                // had no offer.
                responseSecondGame.data?.offer?.let { offer ->
                    offer.requireOTP = calculateRequireOTP(offer)
                    if (offerList.value.isNotEmpty()) {
                        offerList.value.add(1, offer)
                    } else {
                        offerList.value.add(0, offer)
                    }
                }
                // Fall back to the offer list when neither game could be loaded
                if (offerList.value.isEmpty()) {
                    // isLoading stays true here because the fallback's collector clears it.
                    loadOffersFrom140()
                    this.coroutineContext.job.cancel()
                    return@launch
                }
                isLoading.value = false
            } catch (e: Exception) {
                isLoading.value = false
            }
        }
    }

    fun setSelectOffer(offer: Offer) {
        selectOffer = offer
    }

    fun callImpressionUrl(impressionUrl: String) {
        viewModelScope.launch {
            Timber.tag("ImpressionTracking").d("Impression URL called: %s", impressionUrl)
            logImpressionUseCase.execute(impressionUrl)
        }
    }

    fun checkOTPFlag(): Boolean {
        // This key is separate from the OTP_VERIFIED and REQUIRE_REVERIFICATION keys used in
        // getGameDetails, and it defaults to false.
        return prefManager.getBoolean("game_otp_verification", false)
    }

    /**
     * Reloads the selected offer's details and passes the offer link to
     * [onUrlUpdated]; passes null when no offer is selected or no details
     * are returned.
     */
    fun updateUrlForMFA(onUrlUpdated: (String?) -> Unit) {
        selectOffer?.let { offer ->
            viewModelScope.launch {
                // The lookup uses offer.id, not placementId. Collection is never cancelled, so
                // every later emission calls onUrlUpdated again.
                discoverRepository.getGameDetails(offer.id.toString()).asFlow()
                    .collect { resource: Resource<GameDetailResponse> ->
                        val data = resource.data
                        // A LOADING emission is skipped only when it has no data. One that carries
                        // data already reaches the callback.
                        if (resource.status == Status.LOADING && data == null) return@collect
                        if (data != null) {
                            onUrlUpdated(data.offer?.link)
                        } else {
                            onUrlUpdated(null)
                        }
                    }
            }
        } ?: onUrlUpdated(null)
    }

}
