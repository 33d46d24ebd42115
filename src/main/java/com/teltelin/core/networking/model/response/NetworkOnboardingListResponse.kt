/*
 * Holds onboarding options and offers keyed by string, plus two string lists and two counts.
 */
package com.teltelin.core.networking.model.response

/**
 * Every field has a default: the counts start at zero, the lists at null and the maps empty.
 */
data class NetworkOnboardingListResponse(
    val status: Int = 0,
    val maxCount: Int = 0,
    val allAvailableOptions: Map<String, NetworkOnboardingOption> = mapOf(),
    val optionsArray: List<String>? = null,
    val allDoneOptions: List<String>? = null,
    val onboardingOffers: Map<String, NetworkOnboardingOffer> = mapOf()
)
