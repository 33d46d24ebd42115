package unnamed

import android.app.Dialog
import android.os.Bundle

/** What the in-app push alert (NotificationAlertHelper) reports back when a button is tapped. */
interface UrbanAlertCallbacks {

    interface ClickCallback {
        fun onClickCancel()

        /** Visit was tapped; [webLink] is the alert's web link, null when it has none. */
        fun onClickVisit(dialog: Dialog, webLink: String?)
    }

    interface DeepLinkCallback {
        /** Visit was tapped; [deepLink] holds the parsed route, [pushType] the DeepLinkEnum name. */
        fun onClickVisit(dialog: Dialog, deepLink: Bundle?, pushType: String?)
    }
}
