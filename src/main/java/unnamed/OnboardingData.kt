package unnamed

/** The onboarding tasks to show, and whether some of them are not done yet. */
data class OnboardingData(
    val onboardingList: List<OnboardingItem>,
    val needsSync: Boolean,
)
