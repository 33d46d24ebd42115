/*
 * Models a member's account status as a mutable data class, and converts the networking layer's
 * NetworkUserStatusResponse into it by copying every field one-to-one.
 */
package unnamed

/**
 * Defaults are -1 for memberId, homePage and both earnings fields, 0 for bucks, the threshold,
 * xpBalance and status, false or empty elsewhere, and null for message.
 */
data class UserStatus(
    var memberId: Int = -1,
    var emailVerified: Boolean = false,
    var expgrids: String = "",
    var homePage: Int = -1,
    var isOtpExempt: Boolean = false,
    var isGdprMember: Boolean = false,
    var lifetimeEarnings: Int = -1,
    var loggedIn: Boolean = false,
    var memberStatus: String = "",
    var needsDataPrivacyResponse: Boolean = false,
    var needsGdprConsent: Boolean = false,
    var newUser: Boolean = false,
    var otpVerified: Boolean = false,
    var pendingEarnings: Int = -1,
    var phoneNumberLastFour: String = "",
    var profileComplete: Boolean = false,
    var rateApp: Boolean = false,
    var registeredDate: String = "",
    var requireEmailReverification: Boolean = false,
    var requireReverification: Boolean = false,
    var bucks: Int = 0,
    var verificationEarningThreshold: Int = 0,
    var xpBalance: Int = 0,
    var status: Int = 0,
    var message: String? = null,
    var bitlabsUid: String = "",
    var brazeExternalId: String = ""
)

/**
 * Arguments are positional, so their order must mirror the constructor: bucks is 21st in both, and
 * swapping neighbours of the same type, such as newUser and otpVerified, would still compile.
 */
fun com.teltelin.core.networking.model.response.NetworkUserStatusResponse.toUserStatus(): UserStatus =
    UserStatus(
        memberId, emailVerified, expgrids, homePage, isOtpExempt, isGdprMember, lifetimeEarnings, loggedIn,
        memberStatus, needsDataPrivacyResponse, needsGdprConsent, newUser, otpVerified, pendingEarnings,
        phoneNumberLastFour, profileComplete, rateApp, registeredDate, requireEmailReverification,
        requireReverification, bucks, verificationEarningThreshold, xpBalance, status, message, bitlabsUid,
        brazeExternalId
    )
