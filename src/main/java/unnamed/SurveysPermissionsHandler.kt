/*
 * Decides, when the surveys screen is composed, whether to ask for notification, location,
 * background location and camera permissions, and which set to ask for. Private needs* predicates
 * combine hasPermissions checks, stored preference flags and the SDK flags in Permissions, and
 * thin is*PromptNeeded wrappers feed them to one ordered when in PermissionHandler. Most branches
 * pass a group list to onNavigateToPermissionActivity. The location-only branch stores a flag,
 * then opens the system dialog itself, and a grant there may queue SendPermissionsWorker.
 * HandleUserStatus separately routes users with a complete profile to a verification or
 * re-verification callback.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.teltelin.swagbucksmobile.model.constants.Permissions
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features
import com.teltelin.swagbucksmobile.utils.SendPermissionsWorker
import com.teltelin.swagbucksmobile.utils.hasPermissions
import unnamed.PermissionType as PermissionGroup

private fun needsLocationAndCameraPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    // isPermGranted is true if either location or camera is held, so the result is true only when
    // both are missing. For example, location granted and camera denied gives false.
    val isPermGranted =
        hasPermissions(context, Permissions.LOCATION_PERMISSION_ARRAY) || hasPermissions(
            context, arrayOf("android.permission.CAMERA")
        )
    // Both stored prompt flags must also be unset, so an earlier location prompt alone is enough
    // to skip this pair.
    return !isPermGranted && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "location_permission_show"
    ) && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "camera_permission_show"
    )
}

private fun needsLocationAndBackgroundPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    val isPermGranted = hasPermissions(context, Permissions.LOCATION_PERMISSION_ARRAY)
    // Besides missing location, needs both the location and background-location flags unset and
    // Q_OR_ABOVE, which matches the BG_LOCATION group this result leads to.
    return !isPermGranted && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "location_permission_show"
    ) && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "bg_location_permission_show"
    ) && Permissions.Q_OR_ABOVE
}

private fun needsNotificationAndCameraPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    // Location is not checked here, so this also matches when location is already granted but
    // notifications and camera are both missing on TIRAMISU_OR_ABOVE.
    return !hasPermissions(context, arrayOf("android.permission.POST_NOTIFICATIONS")) &&
            Permissions.TIRAMISU_OR_ABOVE &&
            !appPreferenceManager.getSharedPrefGlobalBooleanData("user_asked_notifications_permission") &&
            !hasPermissions(context, arrayOf("android.permission.CAMERA")) &&
            !appPreferenceManager.getSharedPrefGlobalBooleanData("camera_permission_show")
}

@Composable
fun HandleUserStatus(
    userStatusData: UserStatus, onVerificationRequired: () -> Unit = {
    }, onReVerificationRequired: (String) -> Unit = {
    }
) {
    // Keyed on userStatusData, so the checks rerun whenever a value not equal to the previous one
    // is passed.
    LaunchedEffect(userStatusData) {
        // Incomplete profiles get no callback at all.
        if (!userStatusData.profileComplete) return@LaunchedEffect

        // Missing verification wins over re-verification. Both need the
        // REQUIRE_VERIFICATION_FOR_SURVEYS flag, and a user with either OTP or email verified
        // falls through to the re-verification test.
        if (FeatureFlag.hasFeature(Features.REQUIRE_VERIFICATION_FOR_SURVEYS) &&
            !userStatusData.otpVerified && !userStatusData.emailVerified
        ) {
            onVerificationRequired()
        } else if (FeatureFlag.hasFeature(Features.REQUIRE_VERIFICATION_FOR_SURVEYS) &&
            userStatusData.requireReverification
        ) {
            onReVerificationRequired(userStatusData.phoneNumberLastFour)
        }

    }
}

@Composable
fun PermissionHandler(
    preferenceManager: AppPreferenceManager,
    onNavigateToPermissionActivity: (List<PermissionGroup>, Boolean) -> Unit = { _, _ ->
    },
    onPermissionsAlreadyRequested: () -> Unit,
    surveysUiState: SurveysUiState,
    useLegacyLogic: Boolean,
    userAnswerVisibilityState: Boolean
) {
    val context = LocalContext.current

    // This is the key that the location-only branch below sets to true, so once that branch has
    // run, a visible answer tab alone satisfies the gate at the if below.
    val shouldCheckPermissions =
        preferenceManager.getBoolean("answer_tab_seen_permissions", false)

    val isResumedEnough = isResumedEnoughForPermissions(surveysUiState.resumedState)

    // Only the location branch launches this. The other branches hand off to
    // onNavigateToPermissionActivity, so their results never reach this callback.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        // Send the permission state once any of the requested permissions was granted
        if (result.isNotEmpty() && result.any { it.value }) {
            // The upload is gated by SENT_APP_PERMISSIONS, and the one-time work waits for a
            // connected network.
            if (FeatureFlag.hasFeature(Features.SENT_APP_PERMISSIONS)) {
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequestBuilder<SendPermissionsWorker>().setConstraints(
                        Constraints(
                            requiredNetworkType = NetworkType.CONNECTED
                        )
                    ).build()
                )
            }
        }
    }

    // Both modes use the same visibility rule. With the tab visible, isResumedEnough is needed,
    // and with it hidden, only RESUMED_ONCE passes. The non-legacy mode also requires
    // PERMISSION_ON_FIRST_START. For example, a hidden tab in RESUMED_ONCE passes in legacy mode,
    // and passes in the other mode only when that flag is on.
    val canShowPermissions = if (useLegacyLogic) {
        (userAnswerVisibilityState && isResumedEnough) || (!userAnswerVisibilityState && surveysUiState.resumedState == ResumedState.RESUMED_ONCE)
    } else {
        FeatureFlag.hasFeature(Features.PERMISSION_ON_FIRST_START) &&
                (userAnswerVisibilityState && isResumedEnough || (!userAnswerVisibilityState && surveysUiState.resumedState == ResumedState.RESUMED_ONCE))
    }

    if ((shouldCheckPermissions && userAnswerVisibilityState) || canShowPermissions) {
        // This runs in the composable body, not in the effect, so it fires on every recomposition
        // while the condition holds.
        onPermissionsAlreadyRequested()

        // Keyed on Unit, this runs once while the branch stays composed. It starts again only if
        // the condition turns false and then true.
        LaunchedEffect(Unit) {
            // The first true predicate wins, and the order runs from the largest group to the
            // smallest. If none match, nothing is requested.
            when {
                // This branch comes first because its predicate requires every permission and
                // prompt flag checked below to be missing.
                isNotificationPromptNeeded(context, preferenceManager) -> {
                    onNavigateToPermissionActivity(
                        listOf(
                            PermissionGroup.NOTIFICATIONS,
                            PermissionGroup.LOCATION,
                            PermissionGroup.BG_LOCATION,
                            PermissionGroup.CAMERA_AND_STORAGE
                        ),
                        true
                    )
                }

                isLocationCameraBackgroundPromptNeeded(context, preferenceManager) -> {
                    onNavigateToPermissionActivity(
                        listOf(
                            PermissionGroup.LOCATION,
                            PermissionGroup.BG_LOCATION,
                            PermissionGroup.CAMERA_AND_STORAGE
                        ),
                        true
                    )
                }

                isLocationAndCameraPromptNeeded(context, preferenceManager) -> {
                    onNavigateToPermissionActivity(
                        listOf(
                            PermissionGroup.LOCATION,
                            PermissionGroup.CAMERA_AND_STORAGE
                        ),
                        true
                    )
                }

                isLocationAndBackgroundPromptNeeded(context, preferenceManager) -> {
                    onNavigateToPermissionActivity(
                        listOf(
                            PermissionGroup.LOCATION,
                            PermissionGroup.BG_LOCATION
                        ),
                        true
                    )
                }

                isNotificationAndCameraPromptNeeded(context, preferenceManager) -> {
                    onNavigateToPermissionActivity(
                        listOf(
                            PermissionGroup.NOTIFICATIONS,
                            PermissionGroup.CAMERA_AND_STORAGE
                        ),
                        true
                    )
                }

                isCameraPromptNeeded(context, preferenceManager) -> {
                    onNavigateToPermissionActivity(listOf(PermissionGroup.CAMERA_AND_STORAGE), true)
                }

                isLocationPromptNeeded(context, preferenceManager) -> {
                    // Saving before launching makes needsLocationPermission false on later passes,
                    // so the system dialog opens at most once from here, whatever the user
                    // answers.
                    preferenceManager.save("answer_tab_seen_permissions", true)
                    permissionLauncher.launch(Permissions.LOCATION_PERMISSION_ARRAY)
                }
            }
        }
    }
}

/**
 * Each is*PromptNeeded wrapper forwards to the matching needs* predicate unchanged.
 */
private fun isLocationPromptNeeded(context: Context, viewModel: AppPreferenceManager): Boolean {
    return needsLocationPermission(context, viewModel)
}

private fun isNotificationPromptNeeded(context: Context, viewModel: AppPreferenceManager): Boolean {
    return needsNotificationPermission(context, viewModel)
}

private fun isLocationCameraBackgroundPromptNeeded(
    context: Context, viewModel: AppPreferenceManager
): Boolean {
    return needsLocationCameraBackgroundPermission(
        context, viewModel
    )
}

private fun isCameraPromptNeeded(context: Context, viewModel: AppPreferenceManager): Boolean {
    return needsCameraPermission(context, viewModel)
}

private fun isLocationAndCameraPromptNeeded(context: Context, viewModel: AppPreferenceManager): Boolean {
    return needsLocationAndCameraPermission(context, viewModel)
}

private fun isLocationAndBackgroundPromptNeeded(
    context: Context,
    viewModel: AppPreferenceManager
): Boolean {
    return needsLocationAndBackgroundPermission(
        context, viewModel
    )
}

private fun isNotificationAndCameraPromptNeeded(
    context: Context,
    viewModel: AppPreferenceManager
): Boolean {
    return needsNotificationAndCameraPermission(
        context, viewModel
    )
}

/**
 * With PERMISSION_ON_FIRST_START or on TIRAMISU_OR_ABOVE, only RESUMED_ABOVE_TWICE counts.
 * Otherwise RESUMED_TWICE is enough too, and RESUMED_ONCE never qualifies.
 */
private fun isResumedEnoughForPermissions(resumedState: ResumedState): Boolean {
    return when {
        FeatureFlag.hasFeature(Features.PERMISSION_ON_FIRST_START) -> resumedState == ResumedState.RESUMED_ABOVE_TWICE
        Permissions.TIRAMISU_OR_ABOVE -> resumedState == ResumedState.RESUMED_ABOVE_TWICE
        else -> resumedState == ResumedState.RESUMED_ABOVE_TWICE || resumedState == ResumedState.RESUMED_TWICE
    }
}

private fun needsCameraPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    // Only the camera permission and its own prompt flag are checked, so this matches whatever the
    // location state is.
    return !hasPermissions(
        context, arrayOf("android.permission.CAMERA")
    ) && !appPreferenceManager.getSharedPrefGlobalBooleanData("camera_permission_show")
}

private fun needsLocationPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    // Unlike the other predicates, this reads answer_tab_seen_permissions through getBoolean,
    // which PermissionHandler sets just before launching the location dialog.
    return !hasPermissions(
        context, Permissions.LOCATION_PERMISSION_ARRAY
    ) && !appPreferenceManager.getBoolean("answer_tab_seen_permissions")
}

private fun needsNotificationPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    // Every condition must hold: notifications, location and camera all missing, none of the three
    // prompt flags or the notification-asked flag set, and both TIRAMISU_OR_ABOVE and Q_OR_ABOVE
    // true. Granting any one permission sends the handler to a smaller branch.
    return !hasPermissions(
        context, arrayOf("android.permission.POST_NOTIFICATIONS")
    ) && Permissions.TIRAMISU_OR_ABOVE && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "user_asked_notifications_permission"
    ) && !hasPermissions(
        context, Permissions.LOCATION_PERMISSION_ARRAY
    ) && !hasPermissions(
        context, arrayOf("android.permission.CAMERA")
    ) && !appPreferenceManager.getSharedPrefGlobalBooleanData("location_permission_show") && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "bg_location_permission_show"
    ) && Permissions.Q_OR_ABOVE && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "camera_permission_show"
    )
}

private fun needsLocationCameraBackgroundPermission(
    context: Context, appPreferenceManager: AppPreferenceManager
): Boolean {
    // Both location and camera must be missing, all three prompt flags unset, and Q_OR_ABOVE true.
    // This is the notification predicate without its notification and TIRAMISU_OR_ABOVE terms.
    return !hasPermissions(
        context, Permissions.LOCATION_PERMISSION_ARRAY
    ) && !hasPermissions(
        context, arrayOf("android.permission.CAMERA")
    ) && !appPreferenceManager.getSharedPrefGlobalBooleanData("location_permission_show") && !appPreferenceManager.getSharedPrefGlobalBooleanData(
        "camera_permission_show"
    ) && !appPreferenceManager.getSharedPrefGlobalBooleanData("bg_location_permission_show") && Permissions.Q_OR_ABOVE
}
