package unnamed

/** What [GetOnboardingListUseCase] answers: the tasks in the server's order (empty on failure). */
data class OnboardingListResult(
    val onboardingList: List<OnboardingItem>,
)
