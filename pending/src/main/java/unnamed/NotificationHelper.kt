package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import io.privonor.sdk.R
import io.privonor.sdk.internal.c0
import io.privonor.sdk.internal.z
import androidx.core.app.NotificationCompat

/**
 * Helper object for displaying reward notifications to the user.
 * Supports Android notification channels and circular large icons.
 */
object NotificationHelper {

    /**
     * Creates and registers a default notification channel for reward notifications.
     *
     * This function ensures that a `playtime_default` channel is created with high importance,
     * using localized name and description strings.
     *
     * @param context The application context used to retrieve system services and resources.
     */
    @JvmStatic
    fun createNotificationChannel2(context: Context) {
        val name = context.getString(R.string.privonor_sdk_channel_default_name)
        val descriptionText = context.getString(R.string.privonor_sdk_channel_default_description)
        // This channel id must match the one passed to the builder in showNotification.
        val channel = NotificationChannel(
            "playtime_default",
            name,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = descriptionText
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * Displays a reward notification to the user if [z.n0] allows it, otherwise shows a toast.
     * Exceptions are logged and not rethrown.
     *
     * @param context The application or activity context used to display the notification or toast.
     * @param viewRewardNotification The reward notification result containing content to display.
     */
    @JvmStatic
    fun showRewardNotification(
        context: Context,
        viewRewardNotification: c0
    ) {
        try {
            // Exceptions from either branch are logged below and not passed to the caller.
            if (z.n0(context)) {
                showNotification(
                    context,
                    viewRewardNotification
                )
            } else {
                RewardToaster.showRewardToast(
                    context,
                    viewRewardNotification
                )
            }
        } catch (exception: Exception) {
            Logger3.logException(
                "NotificationHelper",
                "Exception while displaying reward toast",
                exception
            )
        }
    }


    /**
     * Constructs and displays a reward notification with a circular large icon.
     *
     * This method internally calls [createNotificationChannel2] to ensure the notification channel exists,
     * initializes the notification using [NotificationCompat.Builder], loads the bitmap via
     * [BitmapCache.loadBitmap], makes it circular via [CircularBitmapFactory],
     * and displays it using [NotificationManager].
     *
     * @param context The application or activity context used to access system services.
     * @param viewRewardNotification The reward notification model with text and image metadata.
     */
    fun showNotification(context: Context, viewRewardNotification: c0) {
        // Called on every notification; Android does not duplicate a channel that already exists
        // with the same id.
        createNotificationChannel2(context)
        val builder = NotificationCompat.Builder(context, "playtime_default")
            .setContentTitle(viewRewardNotification.a())
            .setTicker(viewRewardNotification.a())
            .setContentText(viewRewardNotification.b(context))
            .setSmallIcon(R.drawable.privonor_sdk_ic_games)

        // When no bitmap loads, the notification is still posted, just without a large icon.
        BitmapCache.loadBitmap(context, viewRewardNotification.d)
            ?.let { bitmap ->
                val roundedBitmapDrawable =
                    CircularBitmapFactory.create(context.resources, bitmap).apply {
                        // Crops the drawn bitmap to a circle.
                        isCircular = true
                    }
                builder.setLargeIcon(BitmapCache.toLargeIcon(roundedBitmapDrawable))
            }

        // 2 is the maximum notification priority
        builder.setPriority(2)
            .setTimeoutAfter(5000)
            .setOnlyAlertOnce(false)
            .setAutoCancel(true)

        // The tag and id pair identifies the notification, so a later reward with the same d
        // replaces the earlier one instead of stacking. For example, a hash of 10 gives id 84761.
        // Int addition wraps, so a hash near Int.MAX_VALUE gives a negative id.
        val notificationId: Int = viewRewardNotification.d.hashCode()
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        notificationManager.notify(
            viewRewardNotification.d, notificationId + 84751, builder.build()
        )
    }


}
