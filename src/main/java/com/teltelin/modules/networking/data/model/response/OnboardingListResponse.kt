/*
 * Holds onboarding status, counts, string-keyed option and offer maps, and two string lists.
 */
package com.teltelin.modules.networking.data.model.response

data class OnboardingListResponse(
    val status: Int = 0,
    val maxCount: Int = 0,
    val allAvailableOptions: Map<String, OnboardingOptionResponse> = mapOf(),
    val optionsArray: List<String>? = null,
    val allDoneOptions: List<String>? = null,
    val onboardingOffers: Map<String, OnboardingOfferResponse> = emptyMap()
)
