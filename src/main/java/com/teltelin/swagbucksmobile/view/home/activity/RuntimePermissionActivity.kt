package com.teltelin.swagbucksmobile.view.home.activity

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.repository.model.AlertMessage
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.view.BaseActivity
import com.teltelin.swagbucksmobile.view.common.DialogActionListner
import com.teltelin.swagbucksmobile.view.common.DialogType
import unnamed.AlertDialogListener
import unnamed.MessageDialog

/**
 * Base of HomeActivity: BaseActivity's dialogs and preferences under the names the home screen
 * uses, and the outcome of a runtime permission request (all granted,
 * denied with a rationale to show, or denied for good).
 */
abstract class RuntimePermissionActivity : BaseActivity() {

    val appPreferences: AppPreferenceManager
        get() = preferenceManager

    val dialogs: MessageDialog
        get() = messageDialog

    open fun onAllPermissionsGranted() {}

    open fun onRationaleNeeded(permission: String?) {}

    open fun onPermanentlyDenied(permission: String?) {}

    fun showProgress(show: Boolean, message: String) {
        toggleProgressDialog(show, message)
    }

    /**
     * OK answers the listener with the dialog's tag; Cancel dismisses it.
     */
    fun showAlertDialog(
        tag: String, title: String, message: String, dialogType: DialogType,
        listener: AlertDialogListener?
    ) {
        val alertMessage = AlertMessage(AlertMessage.AlertBuilder(this, message, dialogType))
        alertMessage.setTitle(title)
        alertMessage.setTag(tag)
        alertMessage.setPositiveBtn(getString(R.string.label_okay))
        alertMessage.setNegativeBtn(getString(R.string.label_cancel))
        alertMessage.setListner(object : DialogActionListner {
            override fun dialogOk(tag: String?) {
                listener?.onLogoutRequestDialog(tag)
            }

            override fun dialogCancel(tag: String?) {
                listener?.onDialogDismissed()
            }
        })
        messageDialog.showAlertMessage(alertMessage)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.isEmpty()) return
        for (i in permissions.indices) {
            if (grantResults.getOrNull(i) == PackageManager.PERMISSION_DENIED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    onRationaleNeeded(permissions[i])
                } else {
                    onPermanentlyDenied(permissions[i])
                }
                return
            }
        }
        onAllPermissionsGranted()
    }
}
