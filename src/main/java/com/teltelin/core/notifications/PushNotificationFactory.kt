package com.teltelin.core.notifications

import android.app.Notification
import com.braze.IBrazeNotificationFactory
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory
import javax.inject.Inject

/**
 * ### Notification Builder Customization
 *
 * This class allows you to customize Braze notifications as they arrive.
 *
 * For ease of use of [PushNotificationFactory], we are using [BrazeNotificationFactory.populateNotificationBuilder].
 * This uses all the configuration set in the campaign in the Braze dashboard; the builder then gets the app's
 * small icon and the payload's channel id, or a default channel id when the payload has none.
 */
class PushNotificationFactory @Inject constructor() : IBrazeNotificationFactory {
    /**
     * Returns null when Braze builds no builder, because the safe-call chain stops there.
     */
    override fun createNotification(payload: BrazeNotificationPayload): Notification? {
        return BrazeNotificationFactory
            .populateNotificationBuilder(payload)
            ?.setSmallIcon(R.drawable.ic_notification_small_icon)
            ?.setAutoCancel(true)
            ?.setChannelId(payload.notificationChannelId ?: "com.teltelin.swagbucksmobile.ONE")
            ?.build()
    }
}
