package unnamed

/**
 * The answer to a dialog shown with RuntimePermissionActivity.showAlertDialog: OK passes the
 * dialog's tag (the logout confirmation is tagged "logout_request"), any other close dismisses it.
 */
interface AlertDialogListener {
    fun onLogoutRequestDialog(type: String?)

    fun onDialogDismissed()
}
