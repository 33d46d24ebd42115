package unnamed

/** Why a sign-up form could not go on, as analytics records it. */
enum class SignupError(val value: String, val errorType: ErrorType) {
    PasswordLengthClient("password_length_client", ErrorType.Validation),
    TermsNotAccepted("terms_not_accepted", ErrorType.Validation),
    RequiredFieldsIncomplete("required_fields_incomplete", ErrorType.Validation),
}
