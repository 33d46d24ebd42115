/*
 * Gathers the Android permission names, SDK-level checks, request codes and permission arrays that
 * callers pass to permission requests and match in result callbacks. The version-dependent values
 * are computed once, when the object is first used.
 */
package com.teltelin.swagbucksmobile.model.constants

import android.Manifest
import android.os.Build

object Permissions {
    /* -------------------- Common Permissions-------------------------------*/
    var READ_STORAGE =
        when {
            // Picks one of two permissions by SDK level: API 33 (TIRAMISU) and up gets
            // READ_MEDIA_IMAGES, and lower levels get READ_EXTERNAL_STORAGE. It is a var, so
            // callers can reassign it.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
            else -> Manifest.permission.READ_EXTERNAL_STORAGE
        }
    const val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    /**
     * Private, so it is reachable only through BG_LOCATION_PERMISSION_ARRAY.
     */
    private const val BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION
    const val NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS
    const val CAMERA_PERMISSION = Manifest.permission.CAMERA

    /**
     * Computed once from the device's SDK level. For example, on API 29 Q_OR_ABOVE is true while
     * R_OR_ABOVE and TIRAMISU_OR_ABOVE are false.
     */
    val Q_OR_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    val TIRAMISU_OR_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    val R_OR_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /* ----------------------- Permission Request Codes ---------------------*/
    const val REQUEST_NOTIFICATIONS_CODE = 100
    /**
     * All request codes here have distinct values, so a result callback can tell which request it
     * answers.
     */
    const val REQUEST_LOCATION_CODE = 111
    const val CAMERA_REQUEST_CODE = 114
    const val SEND_SMS_REQUEST_CODE = 113
    const val APPUSAGE_REQUEST_CODE = 115
    const val REQUEST_BG_LOCATION_CODE = 211

    /*---------------------- Permission Array below---------------------------*/
    val LOCATION_PERMISSION_ARRAY = arrayOf(FINE_LOCATION, COARSE_LOCATION)
    val BG_LOCATION_PERMISSION_ARRAY = arrayOf(BACKGROUND_LOCATION)
    val CAMERA_ARRAY = arrayOf(CAMERA_PERMISSION)

    /** Storage read and write, asked before a video's picture is saved for sharing (SocialFragment). */
    val READ_WRITE_EXTERNAL_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
