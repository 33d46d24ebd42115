package unnamed

import com.teltelin.core.networking.model.response.NetworkOnboardingListResponse

fun NetworkOnboardingListResponse.toOnboardingList(): OnboardingResponse {
    return OnboardingResponse(
        status = status,
        maxCount = maxCount,
        allAvailableOptions = allAvailableOptions.entries.mapNotNull { (key, value) ->
            key?.let { key to PhoneVerificationRow(earnSb = value.earnSb) }
        }.toMap(),
        optionsArray = optionsArray,
        allDoneOptions = allDoneOptions,
        onboardingOffers = onboardingOffers.mapNotNull { (key, value) ->
            key?.let { key to PhoneVerificationRow(earnSb = value.earnSb) }
        }.toMap()
    )
}
