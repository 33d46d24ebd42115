/*
 * Mutable signup data holding a Google ID token, profile fields, a promo code and tracking
 * identifiers, all null by default.
 */
package com.teltelin.core.networking.model

/**
 * Unlike the login requests, it names the field emailAddress rather than email and has no integer
 * flags.
 */
data class GoogleSignupRequest(
    var idToken: String? = null,
    var emailAddress: String? = null,
    var fName: String? = null,
    var lName: String? = null,
    var birthday: String? = null,
    var gender: String? = null,
    var promoCode: String? = null,
    var belnovioSessionID: String? = null,
    var cmp: String? = null,
    var hasOffersId: String? = null,
    var affsid: String? = null,
    var cxid: String? = null,
    var appInstanceID: String? = null,
    var appsFlyerId: String? = null
) : Request
