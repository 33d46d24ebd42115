package unnamed

/** What decides the member's first onboarding: a post-registration game path, or a game user. */
data class OnboardingInfo(
    val gamePath: String? = null,
    val isGameUser: Boolean = false
)
