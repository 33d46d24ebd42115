package unnamed

import com.teltelin.core.networking.model.response.NetworkLoginResponse

/** A signed-in member as a login reply gives it: the session token and the profile kept on sign-in. */
data class LoginData(
    var statusCode: Int? = null,
    var message: String? = null,
    var token: String? = null,
    var memberId: Int? = null,
    var keyToWin: Int? = null,
    var countryCode: String? = null,
    var swagbucks: Int? = null,
    var profile: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var username: String? = null,
    var brazeExternalId: String? = null,
    var defaultTabId: Int? = null,
    var email: String? = null,
)

fun NetworkLoginResponse.toLoginData(): LoginData =
    LoginData(
        statusCode = status,
        message = message,
        token = token,
        memberId = member_id,
        keyToWin = to_win,
        countryCode = country_code,
        swagbucks = swagbucks,
        profile = profile,
        firstName = first_name,
        lastName = last_name,
        username = user_name,
        brazeExternalId = braze_external_id,
        defaultTabId = home_page,
        email = email_address,
    )
