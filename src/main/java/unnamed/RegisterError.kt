package unnamed

/** Why an account creation was refused. */
sealed class RegisterError {
    /** The request did not reach the server. */
    data object NoNetwork : RegisterError()

    /** The server does not serve the member's country. */
    data object UnsupportedCountry : RegisterError()

    /** The server refused the password (empty or too short). */
    data object InvalidPassword : RegisterError()

    /** Any other refusal, with the server's message. */
    data class Message(val message: String) : RegisterError()
}
