package unnamed

/** How the member left a sign-up or sign-in step, as analytics records it. */
enum class ExitType(val value: String) {
    ExistingUser("existing_user"),
    NewUser("new_user"),
    Dismiss("dismiss"),
    Continue("continue"),
    Back("back"),
    AccountDeletion("account_deletion"),
}
