/*
 * Checks a set of runtime permissions and requests the ones not yet granted, through the fragment
 * when one is given so its callback receives the result, otherwise through the activity.
 */
package com.teltelin.swagbucksmobile.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

object MSupport {
    fun isMSupportDevice(context: Context?): Boolean {
        return true
    }

    fun checkPermission(
        mActivity: Activity,
        fragment: Fragment?,
        permissionSet: Array<String>,
        requestCode: Int
    ): Boolean {
        if (!isMSupportDevice(mActivity)) return true
        val permissionsToRequest = ArrayList<String>()
        for (permission in permissionSet) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission)
            }
        }
        // True only when every permission is already granted, including an empty set; otherwise a
        // request starts and the outcome arrives later under requestCode.
        if (permissionsToRequest.isEmpty()) return true

        if (fragment != null) {
            fragment.requestPermissions(permissionsToRequest.toTypedArray(), requestCode)
        } else {
            mActivity.requestPermissions(permissionsToRequest.toTypedArray(), requestCode)
        }
        return false
    }
}
