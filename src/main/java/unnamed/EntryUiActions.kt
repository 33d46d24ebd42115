package unnamed

/** One-off actions of the entry screen. */
sealed class EntryUiActions : UiAction() {
    /** A Google sign-in failed: the grant is revoked so the next try shows the account picker. */
    object RevokeGoogleSignIn : EntryUiActions()
}
