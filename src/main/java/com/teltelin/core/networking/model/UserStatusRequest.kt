/*
 * Request payload carrying a token, a permissions-changed flag and the permission values. The flag
 * uses a snake_case JSON name.
 */
package com.teltelin.core.networking.model

import com.google.gson.annotations.SerializedName

data class UserStatusRequest(
    var token: String? = null,
    @SerializedName("has_permissions_change") val hasPermissionsChange: Boolean? = null,
    val permissions: PermissionValues? = null
) : Request {
    /**
     * Passes straight through to the Request interface's own implementation without changing its
     * result.
     */
    override fun getMapFormUrlEncodedRequest(): MutableMap<String, String>? {
        return super.getMapFormUrlEncodedRequest()
    }
}
