package unnamed

/**
 * Holds the entry screen's state as an immutable value: only the three sign-in button flags must
 * be given, and every other field starts at an initial, false or null default.
 */
data class EntryUiState(
    val shouldShowGoogleSignInButton: Boolean,
    val shouldShowFacebookSignInButton: Boolean,
    val shouldShowAcmeEmailSignInButton: Boolean,
    val carouselState: EntryCarouselState = EntryCarouselState.Initial,
    val isLoading: Boolean = false,
    val isJoining: Boolean = false,
    val shouldShowTermsModal: Boolean = false,
    val currentSsoLoginType: SsoLoginType? = null,
    val shouldShowPrivacyAndTermsDisclaimer: Boolean = false,
    val countersState: EntryCountersState = EntryCountersState.Initial,
)
