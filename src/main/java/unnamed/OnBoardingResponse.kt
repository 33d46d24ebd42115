package unnamed

/**
 * The onboarding list (apm-118) keyed by task name. The served list names no required fields, so
 * [requiredFields] stays null unless a response carries them.
 */
data class OnBoardingResponse(
    val rows: Map<String, PhoneVerificationRow>? = null,
    val requiredFields: List<String>? = null,
)
