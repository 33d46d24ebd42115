package unnamed

import android.app.Activity
import android.app.Dialog

/**
 * Builds the app's progress dialog for the base screens (BaseActivity, BaseFragment), which show
 * and dismiss it themselves; the dialog is the one [MessageDialog.buildProgressDialog] makes.
 */
object ProgressDialogFactory {
    fun create(activity: Activity, message: String?): Dialog =
        MessageDialog().buildProgressDialog(activity, message)
}
