/*
 * Connects the app's marketing client to Braze. initialize creates a notification channel, then
 * registers the custom push notification factory and the deep link handler. identifyUser switches
 * the Braze user and copies whichever name or email values are present onto that user. The factory
 * and the handler go through static Braze setters, not through the injected braze instance.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import com.braze.Braze
import com.braze.ui.BrazeDeeplinkHandler
import com.teltelin.core.notifications.PushNotificationFactory
import javax.inject.Inject
import timber.log.Timber

class BrazeManager @Inject constructor(
    private val notificationManager: NotificationManager,
    private val customBrazeNotificationFactory: PushNotificationFactory,
    private val brazeDeepLinkHandler: AppDeepLinkHandler,
    private val braze: Braze,
): MarketingClient {

    override fun identifyUser(
        userId: String,
        firstName: String?,
        lastName: String?,
        email: String?
    ) {
        Timber.Forest.d("Identifying User ID = $userId")
        // The user is changed before getCurrentUser is called, so the attributes are written to
        // the newly identified user.
        braze.changeUser(userId)
        // Only the details that were supplied are written to the Braze user
        braze.getCurrentUser { user ->
            firstName?.let { user.setFirstName(it) }
            lastName?.let { user.setLastName(it) }
            email?.let { user.setEmail(it) }
        }
    }

    /**
     * Android keeps one channel per id, so calling this again with the same id does not create a
     * second channel.
     */
    fun createNotificationChannel() {
        val channel = NotificationChannel(
            "com.teltelin.swagbucksmobile.ONE",
            "ExampleApp",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
        }
        notificationManager.createNotificationChannel(channel)
    }

    fun setDeepLinkHandler() {
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(brazeDeepLinkHandler)
    }

    fun setNotificationFactory() {
        Braze.setCustomBrazeNotificationFactory(customBrazeNotificationFactory)
    }

    override fun initialize() {
        createNotificationChannel()
        setNotificationFactory()
        setDeepLinkHandler()
    }
}
