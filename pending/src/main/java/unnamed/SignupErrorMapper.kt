/*
 * Turns signup failures from three sources (one server code, a list of server codes, or a login
 * result) into SignupError. The two server-code functions return null when no code matches.
 */
package unnamed

fun String?.fromServerCode(): SignupError? = when (this) {
    "duplicate-email" -> SignupError.DuplicateEmail
    "missing-email" -> SignupError.MissingEmail
    "Password_NonEmpty" -> SignupError.PasswordEmpty
    "missing-email-exists" -> SignupError.MissingEmailExists
    "missing-email-invalid" -> SignupError.MissingEmailInvalid
    "inactive-email" -> SignupError.InactiveEmail
    "deactivated-email" -> SignupError.DeactivatedEmail
    "require-first-visit-modal" -> SignupError.RequireFirstVisitModal
    else -> null
}

/**
 * When several codes arrive, the first check that matches wins in this order. For example,
 * ["inactive-email", "duplicate-email"] gives DuplicateEmail. A null list or an empty list gives
 * null.
 */
fun List<String>?.fromServerCodes(): SignupError? = when {
    this?.contains("duplicate-email") == true -> SignupError.DuplicateEmail
    this?.contains("require-first-visit-modal") == true -> SignupError.RequireFirstVisitModal
    // contains compares whole strings, so "missing-email-exists" does not match this check and
    // falls through to the next one.
    this?.contains("missing-email") == true -> SignupError.MissingEmail
    this?.contains("missing-email-exists") == true -> SignupError.MissingEmailExists
    this?.contains("missing-email-invalid") == true -> SignupError.MissingEmailInvalid
    this?.contains("Password_NonEmpty") == true -> SignupError.PasswordEmpty
    this?.contains("inactive-email") == true -> SignupError.InactiveEmail
    this?.contains("deactivated-email") == true -> SignupError.DeactivatedEmail
    else -> null
}

fun LoginResultType.fromSignupResult(): SignupError? = when (this) {
    is LoginResultType.CountryNotSupported -> SignupError.CountryNotSupported
    LoginResultType.DuplicateEmail -> SignupError.DuplicateEmail
    LoginResultType.MissingEmail -> SignupError.MissingEmail
    LoginResultType.DefaultError -> SignupError.DefaultError
    is LoginResultType.Valid -> null
    LoginResultType.MissingEmailExists -> SignupError.MissingEmailExists
    LoginResultType.MissingEmailInvalid -> SignupError.MissingEmailInvalid
    LoginResultType.InactiveEmail -> SignupError.InactiveEmail
    LoginResultType.DeactivatedEmail -> SignupError.DeactivatedEmail
    LoginResultType.RequireFirstVisitModal -> SignupError.RequireFirstVisitModal
}
