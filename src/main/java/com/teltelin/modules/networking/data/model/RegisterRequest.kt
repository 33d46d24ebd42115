/*
 * Collects optional registration fields, each a mutable nullable string defaulting to null, so
 * callers can fill only the ones they have.
 */
package com.teltelin.modules.networking.data.model

import androidx.annotation.Nullable

data class RegisterRequest(
    @Nullable var sig: String? = null,
    @Nullable var emailAddress: String? = null,
    @Nullable var pswd: String? = null,
    @Nullable var cxid: String? = null,
    @Nullable var cmp: String? = null,
    @Nullable var belnovioSessionID: String? = null,
    @Nullable var hasOffersId: String? = null,
    @Nullable var affsid: String? = null,
    @Nullable var appInstanceID: String? = null,
    @Nullable var appsFlyerId: String? = null
) : Request {

    /**
     * Delegates to the Request interface default without adding or removing entries.
     */
    override fun getMapFormUrlEncodedRequest(): Map<String, String>? {
        return super.getMapFormUrlEncodedRequest()
    }
}
