package unnamed

/** State of the entry screen (see [EntryViewModel]). */
data class EntryCountersUiState(
    val showGoogleLogin: Boolean = false,
    val showFacebookLogin: Boolean = false,
    val showProjectElevate: Boolean = false,
    val introState: IntroState = IntroState.NoIntro,
    val carouselState: CarouselState = CarouselState.Hidden,
    val isLoading: Boolean = false,
    val ssoProvider: SsoProvider? = null,
    val showRegistrationForm: Boolean = false,
    val hasImplicitTerms: Boolean = false,
)
