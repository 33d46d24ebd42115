package com.teltelin.core.notifications

import android.app.Application
import android.app.Notification
import com.braze.models.push.BrazeNotificationPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's Braze notification factory: a push without a channel goes to the app's own channel,
 * one with a channel keeps it; both get the app's small icon and cancel on tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun channelFallsBackToTheAppsChannelAndIconIsTheAppsOwn() {
        val factory = PushNotificationFactory()
        val plain = factory.createNotification(BrazeNotificationPayload(context, mapOf("t" to "Hi", "a" to "Bonus")))!!
        val withChannel = factory.createNotification(BrazeNotificationPayload(context, mapOf("t" to "Hi", "ab_nc" to "promos")))!!

        assertEquals("com.teltelin.swagbucksmobile.ONE", plain.channelId)
        assertEquals("promos", withChannel.channelId)
        for (n in listOf(plain, withChannel)) {
            assertEquals(R.drawable.ic_notification_small_icon, n.smallIcon.resId)
            assertTrue(n.flags and Notification.FLAG_AUTO_CANCEL != 0)
        }
        assertNull(factory.createNotification(BrazeNotificationPayload(null, mapOf("t" to "Hi"))))
    }
}
