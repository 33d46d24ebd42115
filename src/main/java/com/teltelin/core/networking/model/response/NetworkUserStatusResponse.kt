/*
 * Holds the user status payload that Gson builds from a JSON response, with each property bound to
 * its JSON key by @SerializedName. The keys mix snake_case and camelCase, so every mapping is
 * spelled out, and the bucks property is read from a key of a different name. Because every
 * constructor parameter has a default, Kotlin also generates a no-argument constructor on the JVM,
 * so any key absent from the JSON keeps its default.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

/**
 * memberId, homePage, lifetimeEarnings and pendingEarnings default to -1, so a missing key can be
 * told apart from a real 0, while the other integers default to 0. Only message may be null.
 */
data class NetworkUserStatusResponse(

    @SerializedName("member_id")
    var memberId: Int = -1,

    @SerializedName("email_verified")
    var emailVerified: Boolean = false,

    @SerializedName("expgrids")
    var expgrids: String = "",

    @SerializedName("home_page")
    var homePage: Int = -1,

    @SerializedName("isOtpExempt")
    var isOtpExempt: Boolean = false,

    @SerializedName("is_gdpr_member")
    var isGdprMember: Boolean = false,

    @SerializedName("lifetime_earnings")
    var lifetimeEarnings: Int = -1,

    @SerializedName("logged_in")
    var loggedIn: Boolean = false,

    @SerializedName("member_status")
    var memberStatus: String = "",

    @SerializedName("needs_data_privacy_response")
    var needsDataPrivacyResponse: Boolean = false,

    @SerializedName("needs_gdpr_consent")
    var needsGdprConsent: Boolean = false,

    @SerializedName("new_user")
    var newUser: Boolean = false,

    @SerializedName("otp_verified")
    var otpVerified: Boolean = false,

    @SerializedName("pending_earnings")
    var pendingEarnings: Int = -1,

    @SerializedName("phoneNumberLastFour")
    var phoneNumberLastFour: String = "",

    @SerializedName("profile_complete")
    var profileComplete: Boolean = false,

    @SerializedName("rate_app")
    var rateApp: Boolean = false,

    @SerializedName("registered_date")
    var registeredDate: String = "",

    @SerializedName("require_email_reverification")
    var requireEmailReverification: Boolean = false,

    @SerializedName("require_reverification")
    var requireReverification: Boolean = false,

    @SerializedName("swagbucks")
    var bucks: Int = 0,

    @SerializedName("verification_earning_threshold")
    var verificationEarningThreshold: Int = 0,

    @SerializedName("xpBalance")
    var xpBalance: Int = 0,

    @SerializedName("status")
    var status: Int = 0,

    @SerializedName("message")
    @Nullable
    var message: String? = null,

    @SerializedName("bitlabs_uid")
    var bitlabsUid: String = "",

    @SerializedName("braze_external_id")
    var brazeExternalId: String = ""
)
