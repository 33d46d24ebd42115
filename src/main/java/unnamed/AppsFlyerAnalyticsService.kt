package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Sends the app's attribution events (sign-up, verification, first offer) to AppsFlyer. */
class AppsFlyerAnalyticsService @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** An event without values, under the name the attribution dashboard reports it by. */
    fun logEvent(eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, emptyMap())
    }
}
