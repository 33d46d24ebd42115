/*
 * Status request body: a token, optional permission values, and a change flag serialized as
 * has_permissions_change.
 */
package com.teltelin.modules.networking.data.model

import com.google.gson.annotations.SerializedName

data class UserStatusRequest (
    var token: String? = null,
    @SerializedName("has_permissions_change")
    val hasPermissionsChange: Boolean? = null,
    val permissions: PermissionValues? = null
): Request
