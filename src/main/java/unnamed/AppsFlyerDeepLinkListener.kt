package unnamed

import android.net.Uri
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.teltelin.swagbucksmobile.SBmobileApplication
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Receives the attribution deep link and leaves it on the application (deepLink and
 * deepLinkParam), where the screens pick it up.
 */
@Singleton
class AppsFlyerDeepLinkListener @Inject constructor() : DeepLinkListener {

    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) {
            Timber.tag("AppsFlyer").d("Deep link not found: %s", result.error)
            return
        }
        val value = result.deepLink?.deepLinkValue
        if (value.isNullOrEmpty()) return
        val application = SBmobileApplication.getInstance()
        application.deepLinkParam = value
        application.deepLink = Uri.parse(value)
    }
}
