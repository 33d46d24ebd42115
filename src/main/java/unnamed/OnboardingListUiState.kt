package unnamed

/** What the onboarding list screen shows (see [OnboardingListViewModel]). */
data class OnboardingListUiState(
    val onboardingList: List<OnboardingItem> = emptyList(),
    val showLoader: Boolean = false,
    val isErrorInApi: Boolean = false,
    val dailyGoalMeterData: MemberInfoResponse? = null,
    val activateSwagUpActivity: Pair<SwagUpActivation, OnboardingItem>? = null,
)
