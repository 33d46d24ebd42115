package unnamed

/**
 * The onboarding list (apm-118) as [toOnboardingList] maps it: each option's and offer's reward
 * keyed by task name ([rows], [onboardingOffers]), the options' order and the tasks already done
 * ([requiredFields]).
 */
data class OnBoardingResponse(
    val status: Int = 0,
    val maxCount: Int = 0,
    val rows: Map<String, PhoneVerificationRow>? = null,
    val optionsArray: List<String>? = null,
    val requiredFields: List<String>? = null,
    val onboardingOffers: Map<String, PhoneVerificationRow>? = null,
)
