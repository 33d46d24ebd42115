package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.urbanairship.permission.PermissionDelegate
import com.urbanairship.permission.PermissionStatus

/**
 * Tells Airship the status of one permission from the app's own grant of the manifest
 * permission [permission] (for example ACCESS_COARSE_LOCATION for Airship's LOCATION).
 */
class ManifestPermissionDelegate(private val permission: String) : PermissionDelegate {
    override fun checkPermissionStatus(context: Context): PermissionStatus =
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionStatus.GRANTED
        } else {
            PermissionStatus.DENIED
        }
}
