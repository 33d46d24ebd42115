/*
 * Holds a user's account status as parsed by Gson and stores it as a Room entity with one row per
 * memberId. Every property has an initializer, so a key missing from the JSON leaves its default
 * in place. Room skips homePage and username, so a bean read back from the database has -1 and ""
 * in those two fields, whatever the server sent.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.common.GeneralResponse

/**
 * memberId is the primary key and defaults to -1, so any two responses without member_id share the
 * key -1. The names in ignoredColumns must match the Kotlin property names, not the JSON keys.
 */
@Entity(primaryKeys = ["memberId"], ignoredColumns = ["homePage", "username"])
class UserStatusResponseBean : GeneralResponse() {
    @SerializedName("logged_in")
    var loggedIn = false

    @SerializedName("member_id")
    var memberId: Int = -1

    @SerializedName("expgrids")
    var expgrids: String = ""

    @SerializedName("email_verified")
    var emailVerified = false

    @SerializedName("home_page")
    var homePage: Int = -1

    /**
     * The -1 default tells a missing value apart from real zero earnings. Counters such as bucks
     * and xpBalance default to 0 instead, so for them a missing key and a zero balance look the
     * same.
     */
    @SerializedName("lifetime_earnings")
    var lifetimeEarnings: Int = -1

    @SerializedName("member_status")
    var memberStatus: String = ""

    /**
     * Like lifetimeEarnings, this stays at -1 when the JSON omits pending_earnings.
     */
    @SerializedName("pending_earnings")
    var pendingEarnings: Int = -1

    @SerializedName("phoneNumberLastFour")
    var phoneNumberLastFour: String = ""

    @SerializedName("registered_date")
    var registeredDate: String = ""

    @SerializedName("profile_complete")
    var profileComplete = false

    @SerializedName("rate_app")
    var rateApp = false

    @SerializedName("isOtpExempt")
    var isOtpExempt = false

    @SerializedName("needs_gdpr_consent")
    var needsGdprConsent = false

    @SerializedName("needs_data_privacy_response")
    var needsDataPrivacyResponse = false

    @SerializedName("is_gdpr_member")
    var isGdprMember = false

    @SerializedName("otp_verified")
    var otpVerified = false

    /**
     * The default of 0 applies whenever the JSON has no verification_earning_threshold key.
     */
    @SerializedName("verification_earning_threshold")
    var verificationEarningThreshold: Int = 0

    @SerializedName("require_reverification")
    var requireReverification: Boolean = false

    @SerializedName("require_email_reverification")
    var requireEmailReverification: Boolean = false

    @SerializedName("new_user")
    var newUser = false

    /**
     * The JSON key "swagbucks" fills the property bucks, and Room names the column after the
     * property, which is bucks.
     */
    @SerializedName("swagbucks")
    var bucks = 0

    @SerializedName("bitlabs_uid")
    var bitlabsUid: String = ""

    @SerializedName("xpBalance")
    var xpBalance: Int = 0

    /** The member's name, which the video share e-mail signs with (SocialFragment); not stored. */
    @SerializedName("user_name")
    var username: String = ""
}
