/*
 * Shows a dialog after a permission is denied and offers the app settings. isAllow matches the
 * permission string against known permissions to choose a message, then shows it over the
 * application's current activity. The OK action dismisses the dialog and opens settings with
 * requestCode, and the other action only dismisses it. A permission with no match shows nothing.
 */
package com.teltelin.swagbucksmobile.utils

import android.Manifest
import android.content.Context
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.constants.Permissions
import unnamed.MessageDialog
import javax.inject.Inject

class DenyPermissionAlertMsg @Inject
internal constructor() {
    @Inject lateinit var msgDialog: MessageDialog

    fun isAllow(context: Context, permission: String, requestCode: Int) {
        // The checks run in order with contains, so the first match wins. Fine and background
        // location share one message.
        val message = if (permission.contains(Manifest.permission.ACCESS_FINE_LOCATION))
            context.getString(R.string.permission_denied_by_user_msg)
        else if (permission.contains(Manifest.permission.SEND_SMS))
            context.getString(R.string.permission_denied_by_user_msg_sms)
        else if (permission.contains(Manifest.permission.CAMERA))
            context.getString(R.string.permission_denied_by_user_msg_camera)
        else if (permission.contains(Permissions.READ_STORAGE)) {
            context.getString(R.string.permission_denied_by_user_msg_storage)
        } else if (permission.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            context.getString(R.string.permission_denied_by_user_msg)
        else
            ""
        // Throws when no current activity is set, even if message is empty.
        val currentActivity = SBmobileApplication.instance.currentActivity!!
        if (message.isNotEmpty()) {
            msgDialog.showGenericDialogWithCancel(currentActivity,
                    currentActivity.getString(R.string.dialog_title_message),
                    message,
                    context.getString(R.string.btn_ok),
                    { d, _ ->
                        d.dismiss()
                        GlobalUtility.goToAppSettings(currentActivity, requestCode)
                    }) { d, _ -> d.dismiss() }
        }
    }
}
