package unnamed

/** The kind of a sign-up or sign-in error, as analytics records it. */
enum class ErrorType(val value: String) {
    Network("network"),
    ApiError("api_error"),
    Validation("validation"),
    Sso("sso"),
}
