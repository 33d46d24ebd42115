package unnamed

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener

/** Starts the attribution SDK with the member id and the app's listeners. */
object AppsFlyerInit {
    private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

    /**
     * The member id is set before start so the first launch event already carries it; a blank id
     * (no member signed in yet) is not set.
     */
    fun init(
        application: Application,
        memberId: String?,
        deepLinkListener: DeepLinkListener,
        conversionListener: AppsFlyerConversionListener
    ) {
        val appsFlyer = AppsFlyerLib.getInstance()
        if (!memberId.isNullOrBlank()) {
            appsFlyer.setCustomerUserId(memberId)
        }
        appsFlyer.subscribeForDeepLink(deepLinkListener)
        appsFlyer.init(DEV_KEY, conversionListener, application)
        appsFlyer.start(application)
    }
}
