package unnamed

import android.Manifest

/**
 * The runtime permissions the permission screen asks for, each with the manifest name it is
 * declared under.
 */
enum class PermissionType(val manifestRepresentation: String) {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    BG_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    CAMERA_AND_STORAGE(Manifest.permission.CAMERA),
    NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
}
