/*
 * Converts a network onboarding response into OnBoardingResponse. Both option maps become row maps
 * that keep their keys and drop null keys, and each row's text comes from earnSb.
 */
package unnamed

import com.teltelin.core.networking.model.response.NetworkOnboardingListResponse

fun NetworkOnboardingListResponse.toOnboardingList(): OnBoardingResponse {
    return OnBoardingResponse(
        status = status,
        maxCount = maxCount,
        rows = allAvailableOptions.entries.mapNotNull { (key, value) ->
            key?.let { key to PhoneVerificationRow(text = value.earnSb) }
        }.toMap(),
        optionsArray = optionsArray,
        requiredFields = allDoneOptions,
        onboardingOffers = onboardingOffers.mapNotNull { (key, value) ->
            key?.let { key to PhoneVerificationRow(text = value.earnSb) }
        }.toMap()
    )
}
