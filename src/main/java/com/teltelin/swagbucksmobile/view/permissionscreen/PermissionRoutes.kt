package com.teltelin.swagbucksmobile.view.permissionscreen

import kotlinx.serialization.Serializable

/**
 * The steps of the cash-back setup (AccessibilityOnboardingActivity's navigation graph): the
 * intro, the grant prompt shown after the accessibility settings were opened and not turned on,
 * and the overlay explanation shown as a dialog.
 */
@Serializable
sealed class PermissionRoutes {
    @Serializable
    data object IntroRoute : PermissionRoutes()

    @Serializable
    data object GrantRoute : PermissionRoutes()

    @Serializable
    data object OverlayRoute : PermissionRoutes()
}
