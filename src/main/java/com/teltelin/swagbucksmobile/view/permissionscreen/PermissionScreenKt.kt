/*
 * Chooses region-specific terms and privacy URLs from the device's default locale, and maps a
 * PermissionType to its screen data and that data to the Android permission strings to request.
 * The top-level elevateEnabled flag is read once, when this file's class is first initialized, so
 * later flag changes are not seen by anything that reads it.
 */
package com.teltelin.swagbucksmobile.view.permissionscreen

import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features

import java.util.Locale

import unnamed.PermissionType

// Switches the permission screens to the Project Elevate icons and button labels.
val elevateEnabled = FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)

/**
 * The locale is checked again on every call, so a locale change takes effect on the next call.
 */
fun regionalPrivacyPolicyUrl(): String {
    return if (isUsOrCanada()) AppConstants.PRIVACY_POLICY_URL else AppConstants.PRIVACY_POLICY_INTL
}

fun getPrivacyPolicyUrl(): String {
    return regionalPrivacyPolicyUrl()
}

/**
 * Only the country code counts: Locale("en", "GB") gives "GB" and so the international URLs, and a
 * locale with no country gives an empty code, which also falls to international.
 */
fun isUsOrCanada(): Boolean {
    return Locale.getDefault().country in listOf("US", "CA")
}

fun regionalTermsUrl(): String {
    return if (isUsOrCanada()) AppConstants.TERMS_URL else AppConstants.TERMS_OF_USE_INTL
}

fun getTermsUrl(): String {
    return regionalTermsUrl()
}

/**
 * The when has no else branch, so it must cover every PermissionType; CAMERA_AND_STORAGE becomes
 * Camera.
 */
fun PermissionType.toPermissionsData(): PermissionsData {
    return when (this) {
        PermissionType.NOTIFICATIONS -> PermissionsData.Notifications
        PermissionType.LOCATION -> PermissionsData.Location
        PermissionType.BG_LOCATION -> PermissionsData.BackgroundLocation
        PermissionType.CAMERA_AND_STORAGE -> PermissionsData.Camera
    }
}

fun PermissionsData.toPermissions(): Array<String> {
    return when (this) {
        PermissionsData.BackgroundLocation -> Permissions.BG_LOCATION_PERMISSION_ARRAY
        // Camera requests only the camera permission, even when it came from CAMERA_AND_STORAGE.
        PermissionsData.Camera -> arrayOf("android.permission.CAMERA")
        PermissionsData.Location -> Permissions.LOCATION_PERMISSION_ARRAY
        PermissionsData.Notifications -> arrayOf("android.permission.POST_NOTIFICATIONS")
    }
}
