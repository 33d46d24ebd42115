package unnamed

/** A sign-up or sign-in error reason with its kind, as analytics records it. */
enum class ApiErrorCode(val value: String, val errorType: ErrorType) {
    DefaultError("default_error", ErrorType.Network),
    InvalidEmail("invalid_email", ErrorType.Validation),
    SsoCancelled("sso_cancelled", ErrorType.Sso),
    SsoProviderError("sso_provider_error", ErrorType.Sso),
    DuplicateEmail("duplicate_email", ErrorType.ApiError),
    MissingEmailExists("missing_email_exists", ErrorType.ApiError),
    MissingEmailInvalid("missing_email_invalid", ErrorType.Validation),
    InactiveEmail("inactive_email", ErrorType.ApiError),
    DeactivatedEmail("deactivated_email", ErrorType.ApiError),
}
