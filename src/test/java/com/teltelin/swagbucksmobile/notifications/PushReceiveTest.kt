package com.teltelin.swagbucksmobile.notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushManager
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.teltelin.core.notifications.MyFirebaseMessagingService as CoreMessagingService
import com.teltelin.swagbucksmobile.urbanairship.MyFirebaseMessagingService as AirshipMessagingService

/**
 * Push receive: the messaging services, started as Android starts them, get a message and a
 * new token, and hand them on to the messaging SDKs (Braze and Airship stand-ins).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class PushReceiveTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun brazePushBecomesANotificationAndOtherPushesDoNot() {
        for (serviceClass in listOf(CoreMessagingService::class.java, MyFirebaseMessagingService::class.java)) {
            val service: FirebaseMessagingService = Robolectric.buildService(serviceClass).create().get()
            service.onMessageReceived(message("_ab" to "true", "t" to "Bonus inside", "a" to "Claim 50 SB today"))
            service.onMessageReceived(message("af-uninstall-tracking" to "true"))
            service.onNewToken("token-" + serviceClass.name)

            assertEquals(BrazeFirebaseMessagingService.getPushToken(), "token-" + serviceClass.name)
        }
        val shown = notifications.allNotifications
        assertEquals(1, shown.size) // the same push from both services has one id
        assertEquals("Bonus inside", shown[0].extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Claim 50 SB today", shown[0].extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun airshipServicePassesOnAirshipPushesButNotAppsFlyersUninstallProbe() {
        val received = mutableListOf<PushMessage>()
        // Airship is one per process: a notification provider that the app's autopilot set in an
        // earlier test would post these pushes; this test is about the service handing them on.
        UAirship.shared().pushManager.setNotificationProvider(null)
        // and the push listener it added would hand them to that test's app, which is gone
        (PushManager::class.java.getDeclaredField("pushListeners").apply { isAccessible = true }
            .get(UAirship.shared().pushManager) as MutableList<*>).clear()
        UAirship.shared().pushManager.addPushListener(PushListener { message, _ -> received.add(message) })
        val service = Robolectric.buildService(AirshipMessagingService::class.java).create().get()

        service.onMessageReceived(message("com.urbanairship.push.ALERT" to "Your cash back is in", "com.urbanairship.title" to "Shop"))
        service.onMessageReceived(message("af-uninstall-tracking" to "true", "com.urbanairship.push.ALERT" to "probe"))
        service.onNewToken("fcm-token-2")

        assertEquals(listOf("Your cash back is in"), received.map { it.alert })
        assertEquals("Shop", received[0].title)
        assertEquals("fcm-token-2", UAirship.shared().pushManager.pushToken)
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
