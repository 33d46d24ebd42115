package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sets up what push and local notifications need: the app's notification channel, which the
 * notification builders (and the beacon SDK, given the same channel id) post to.
 */
@Singleton
class PushNotificationManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        const val CHANNEL_ID = "com.teltelin.swagbucksmobile.ONE"
        const val CHANNEL_NAME = "Rewards"
    }

    /** Creating a channel that exists again only updates its name, so this can run every start. */
    fun initialize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        )
    }
}
