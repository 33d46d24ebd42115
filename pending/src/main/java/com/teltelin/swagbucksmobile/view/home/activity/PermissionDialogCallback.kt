package com.teltelin.swagbucksmobile.view.home.activity

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.teltelin.swagbucksmobile.utils.Dialogs

class PermissionDialogCallback(
    private val permissions: Array<String>,
    val activity: HomeActivity
) : Dialogs.OnUserCallback {
    /**
     * On Android Q, the given permissions are replaced by fine plus background location; on
     * Android R and above, which ignores the two asked together, by fine location until it is
     * granted and then by background location alone.
     */
    override fun ok() {
        var p = permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            p = arrayOf(
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                ) android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                else android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p = arrayOf(
                android.Manifest.permission
                    .ACCESS_FINE_LOCATION,
                android.Manifest.permission
                    .ACCESS_BACKGROUND_LOCATION
            );
        }
        // Request code 211 must match the code checked wherever the permission result is handled.
        activity.requestPermissionsIfNeeded(p, 211)
    }

    /**
     * Cancelling does nothing, so no permissions are requested.
     */
    override fun cancel() {

    }
}
