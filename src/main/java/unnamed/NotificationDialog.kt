package unnamed

import android.app.Dialog
import android.os.Bundle

/**
 * The push alert dialog's button listeners, as NotificationHelper implements them: OK applies the
 * event tags of the push, Visit opens its offer or link, Cancel closes the dialog.
 */
class NotificationDialog {

    interface OkButtonListener {
        fun OnClickOKButton(map: HashMap<String, String?>?)
    }

    interface VisitListener {
        fun onClickVisit(dialog: Dialog?, response: Bundle?, playId: String?)

        fun onClickVisit(dialog: Dialog?, playId: String?)
    }

    interface CancelListener {
        fun onClickCancel()
    }
}
