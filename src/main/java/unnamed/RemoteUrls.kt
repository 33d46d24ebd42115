package unnamed

import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

/**
 * Addresses the server hands out in its settings (saved by AppPreferenceManager when the settings
 * arrive) and the screens open.
 */
object RemoteUrls {
    /** The prescriptions page of the shop tab ("PRESCRIPTIONS" of the settings). */
    val prescriptionsUrl: String?
        get() = AppPreferenceManager(SBmobileApplication.getInstance()).getString("PRESCRIPTIONS")
}
