/*
 * Builds Airship notifications in place of the default layout. For each push,
 * onCreateNotificationArguments picks the tag and id. onCreateNotification then turns the message
 * into a notification with a fixed small icon, the message title and alert, and auto-cancel on
 * tap. In-app pushes with no title are cancelled rather than shown.
 */
package com.teltelin.swagbucksmobile.urbanairship

import android.app.Notification
import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.teltelin.swagbucksmobile.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.DefaultNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.push.notifications.NotificationResult
import com.urbanairship.push.notifications.NotificationIdGenerator

class DynamicIconNotificationProvider(
    context: Context,
    configOptions: AirshipConfigOptions
) : DefaultNotificationProvider(context, configOptions) {


    override fun onCreateNotification(
        context: Context,
        arguments: NotificationArguments
    ): NotificationResult {
        val message = arguments.message
        // In-app message pushes without a title are not shown as notifications
        if (message.hasExtra("com.urbanairship.in_app")) {
            if (TextUtils.isEmpty(message.title)) {
                return NotificationResult.cancel()
            }
        }

        val builder = NotificationCompat.Builder(context, arguments.channelId)
            .setContentTitle(message.title)
            .setContentText(message.alert)
            .setSmallIcon(R.drawable.airship_notification_icon)
            .setAutoCancel(true)


        // Applies the base provider's extensions to the builder before it is built.
        val extendedBuilder = onExtendBuilder(context, builder, arguments)
        val notification: Notification = extendedBuilder.build()

        return NotificationResult.notification(notification)
    }

    override fun onCreateNotificationArguments(
        context: Context,
        message: PushMessage
    ): NotificationArguments {
        // Null when the push lacks this extra.
        val id = message.getExtra("com.teltelin.swagbucksmobile.ONE")


        // If the extra is present it becomes both the tag and the notification tag. Otherwise the
        // tag is empty and the message's own notificationTag is used, paired with a numeric id
        // from NotificationIdGenerator.
        return NotificationArguments.newBuilder(message)
            .setTag(id?:"")
            .setNotificationId(id ?: message.notificationTag, NotificationIdGenerator.generate())
            .build()
    }

}
