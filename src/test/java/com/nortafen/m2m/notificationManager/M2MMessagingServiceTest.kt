package com.nortafen.m2m.notificationManager

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.nortafen.m2m.internal.M2MServiceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The beacon part: its messaging service, started as Android starts it, shows the
 * part's own pushes (those with an inm_push_id) while the app is in the background and passes
 * over the others.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class M2MMessagingServiceTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheBeaconPartsOwnPushBecomesANotificationInTheBackground() {
        shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        M2MServiceUtil.getPendingLogEvents().clear()
        val service = Robolectric.buildService(M2MMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("s@fcm.googleapis.com")
            .setData(mapOf("title" to "Deal nearby", "message" to "2x points at the store")).build())
        service.onMessageReceived(RemoteMessage.Builder("s@fcm.googleapis.com")
            .setData(mapOf("inm_push_id" to "p-1", "title" to "Deal nearby", "message" to "2x points at the store")).build())

        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Deal nearby", shown[0].extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("2x points at the store", shown[0].extras.getString(NotificationCompat.EXTRA_TEXT))

        // the part tells its server of the push on its network thread; with no server to answer,
        // it posts its error listener to the main thread, which keeps the event for a later try:
        // wait for that, so that it does not run into the next test
        val until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20)
        while (M2MServiceUtil.getPendingLogEvents().isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, M2MServiceUtil.getPendingLogEvents().size)
    }
}
