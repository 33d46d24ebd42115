package unnamed

/** Where the entry screen goes next (see [EntryViewModel]). */
sealed class EntryNavigation {
    object LoggedIn : EntryNavigation()

    object ContinueWithEmail : EntryNavigation()

    object ContinueWithFacebook : EntryNavigation()

    object ContinueWithGoogle : EntryNavigation()

    /** The migration / first-visit form; with [showFirstVisitModal] the member's email is missing. */
    data class RegistrationForm(val showFirstVisitModal: Boolean) : EntryNavigation()
}
