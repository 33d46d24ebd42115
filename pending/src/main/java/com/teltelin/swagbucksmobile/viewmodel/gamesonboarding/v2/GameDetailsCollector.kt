/*
 * Feeds game-detail resources into the onboarding view model. It copies any received offer into
 * the model's link, current offer and OTP state. Once a result is no longer LOADING, it cancels
 * the job of the given scope, which stops the collection running in it.
 */
package com.teltelin.swagbucksmobile.viewmodel.gamesonboarding.v2

import com.teltelin.modules.shared.Resource
import com.teltelin.modules.shared.Status
import com.teltelin.swagbucksmobile.model.repository.model.response.GameDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job

/**
 * Specific collector for game details
 */
class GameDetailsCollector(
    private val scope: CoroutineScope,
    private val model: GameOnboardingViewModel
) : FlowCollector<Resource<GameDetailResponse>> {

    override suspend fun emit(value: Resource<GameDetailResponse>) {
        handleGameDetails(value)
    }

    private fun handleGameDetails(resource: Resource<GameDetailResponse>) {
        resource.data?.offer?.let { offer ->
            model.offerLink.value = offer.link ?: ""
            model.currentOfferDetails.value = offer

            val otpVerified = model.prefManager.getBoolean("OTP_VERIFIED")
            val needReverification = model.prefManager.getBoolean("REQUIRE_REVERIFICATION")
            // A stored OTP verification without a reverification flag comes first, then any
            // completed goal. Otherwise OTP is needed unless skipOtpVerification is true or
            // requireVerification is false, so an offer with both flags null gives true.
            model.requireOTP.value = when {
                (otpVerified) && !needReverification -> false
                offer.goals.any { it.completed == true } -> false
                else -> offer.skipOtpVerification != true && offer.requireVerification != false
            }
        }

        if (resource.status != Status.LOADING) {
            scope.coroutineContext.job.cancel()
        }
    }
}
