package unnamed

/** Why a sign-in failed; [Valid] carries a message to show as it is. */
sealed class LoginResultType {
    data object RequireFirstVisitModal : LoginResultType()

    data object MissingEmail : LoginResultType()

    data object DuplicateEmail : LoginResultType()

    data object DefaultError : LoginResultType()

    data object MissingEmailExists : LoginResultType()

    data object MissingEmailInvalid : LoginResultType()

    data object InactiveEmail : LoginResultType()

    data object DeactivatedEmail : LoginResultType()

    data class CountryNotSupported(val countryCode: String?) : LoginResultType()

    data class Valid(val errorMessage: ErrorMessage) : LoginResultType()
}
