/*
 * Carries onboarding options; only status and maxCount default to zero, while the maps and lists
 * must be given.
 */
package unnamed

data class OnboardingListData(
    val status: Int = 0,

    val maxCount: Int = 0,

    val allAvailableOptions: Map<String, OnboardingCategory>,

    val optionsArray: List<String>,

    val allDoneOptions: List<String>,

    val onboardingOffers: Map<String, OnboardingOfferData>

)
