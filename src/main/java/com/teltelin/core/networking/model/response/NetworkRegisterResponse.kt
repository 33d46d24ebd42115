/*
 * Carries a registration reply: account, contact and location details, counters, a token, a status
 * and any error strings, all as nullable mutable properties.
 */
package com.teltelin.core.networking.model.response

/**
 * All parameters have defaults, so a no-argument constructor exists; numbers start at 0, isBonus
 * at false, and the rest at null.
 */
data class NetworkRegisterResponse(
    var country: String? = null,
    var gender: String? = null,
    var city: String? = null,
    var user_name: String? = null,
    var isBonus: Boolean? = false,
    var swagbucks: Int? = 0,
    var home_page: Int? = 0,
    var state: String? = null,
    var first_name: String? = null,
    var member_id: Int? = 0,
    var zip: String? = null,
    var to_win: Int? = 0,
    var profile: String? = null,
    var daily_video_limit: Int? = 0,
    var last_name: String? = null,
    var message: String? = null,
    var token: String? = null,
    var country_code: String? = null,
    var email_address: String? = null,
    var current_count: Int? = 0,
    var dob: String? = null,
    var status: Int? = 0,
    var errors: List<String>? = null
)
