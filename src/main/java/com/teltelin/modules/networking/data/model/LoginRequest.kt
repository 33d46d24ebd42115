/*
 * Login request payload; every field is a var with a default, null or 0, so it can be filled in
 * after construction.
 */
package com.teltelin.modules.networking.data.model

data class LoginRequest(
    var emailAddress: String? = null,
    var sig: String? = null,
    var pswd: String? = null,
    var persist: String? = null,
    var showmeter: Int = 0,
    var modelNumber: String? = null,
    var osVersion: String? = null,
    var hasOffersId: String? = null,
    var advertiserID: String? = null,
    var returnusamp: Int = 0
) : Request {
}
