/*
 * Asks the user for the POST_NOTIFICATIONS permission from an Activity, and does nothing if it is
 * already granted. When it is missing and the system says a rationale should be shown, a
 * non-cancelable dialog offers to open this app's settings page; otherwise the request goes
 * through the caller's ActivityResultLauncher. The caller creates and registers that launcher and
 * receives the outcome through it.
 */
package com.nortafen.m2m.notificationManager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

class HandleNotificationPermission {
    companion object {
        /**
         * Negative-button handler that leaves the permission missing, so the dialog just closes.
         */
        private fun doNothing(dialog: DialogInterface?, which: Int) {
        }

        /**
         * Builds a "package:<this app>" URI for the application details settings screen, where the
         * user can switch notifications on by hand.
         */
        private fun openAppSettings(context: Activity, dialog: DialogInterface?, which: Int) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }

        /**
         * Callers must check the SDK level first, because the Activity rationale call used below
         * needs API 23 or later.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun requestNotificationPermission(
            context: Activity,
            result: ActivityResultLauncher<String>,
            rationaleMessage: String
        ) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // This is true after an earlier denial the user did not lock in, so the user is
                // sent to settings instead of seeing the system prompt again.
                if (context.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    AlertDialog.Builder(context)
                        .setTitle("")
                        .setMessage(rationaleMessage)
                        .setCancelable(false)
                        .setPositiveButton(
                            "Allow Notifications"
                        ) { dialog: DialogInterface, which: Int ->
                            openAppSettings(
                                context,
                                dialog,
                                which
                            )
                        }
                        .setNegativeButton(
                            "Cancel"
                        ) { dialog: DialogInterface, which: Int ->
                            doNothing(
                                dialog,
                                which
                            )
                        }
                        .show()
                } else {
                    // The grant or denial arrives only in the launcher's callback, never in this
                    // method.
                    result.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}
