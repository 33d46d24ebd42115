package unnamed

/**
 * The app's runtime permissions as AppUtility.checkSelfPermissions reads them: coarse location as
 * "on"/"off", then precise location, camera and notifications.
 */
data class PermissionStatus(
    val locationStatus: String,
    val isPreciseLocation: Boolean,
    val isCameraEnabled: Boolean,
    val isNotificationEnabled: Boolean
)
