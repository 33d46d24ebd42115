package unnamed

/** What the Facebook login returned to the entry screen. */
sealed class FacebookLoginResult {
    object Idle : FacebookLoginResult()

    data class Success(val accessToken: String) : FacebookLoginResult()

    object Cancelled : FacebookLoginResult()

    data class Error(val errorCode: Int?, val errorMessage: String?) : FacebookLoginResult()
}
