/*
 * Immutable onboarding screen state, with every field defaulting to empty, null, or false.
 */
package unnamed

data class OnboardingUIState(
    val onboardingItems: List<OnboardingItem> = emptyList(),
    val dailyGoalMeter: MemberInfoResponse? = null,
    val activateSwagUpResult: Pair<SwagUpActivation?, OnboardingItem?> = Pair(null, null),
    val isLoading: Boolean = false,
    val hasFailure: Boolean = false
)
