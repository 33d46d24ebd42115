/*
 * Receives Airship push and notification callbacks and passes received pushes and opened
 * notifications to a NotificationHelper. The instance is built with a plain constructor call in
 * CustomAutopilot rather than injected, so it pulls the database and AnalyticsService from the
 * Hilt singleton component through DBEntryPoint. Each dependency is resolved lazily on first use,
 * which requires the application to exist before a callback needs it. Dismissals, posts and
 * action-button taps do no work beyond logging.
 */
package com.teltelin.swagbucksmobile.urbanairship

import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.model.storage.SBMobileDB
import com.teltelin.swagbucksmobile.utils.Lg
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import timber.log.Timber
import javax.inject.Inject
import unnamed.AnalyticsService
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener

class CustomAirshipReceiver @Inject constructor() : NotificationListener, PushListener {

    /**
     * Resolved once, on first access. Kotlin's default lazy is synchronized, so concurrent
     * callbacks share one instance.
     */
    private val database by lazy {
        val context = SBmobileApplication.application().applicationContext
        val entryPoint =
            EntryPointAccessors.fromApplication(context, DBEntryPoint::class.java)
        entryPoint.provideDBInstance()
    }

    private val analyticsService by lazy{
        val context = SBmobileApplication.application().applicationContext
        val entryPoint =
            EntryPointAccessors.fromApplication(context, DBEntryPoint::class.java)
        entryPoint.provideAnalyticsService()
    }

    /**
     * Built only once both dependencies resolve, and shared by onPushReceived and
     * onNotificationOpened.
     */
    private val notificationHelper by lazy {
        NotificationHelper(database,analyticsService)
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
    }
    /**
     * Returning false means this listener does not claim the tap, so Airship's own handling goes
     * ahead.
     */
    override fun onNotificationForegroundAction(
        notificationInfo: NotificationInfo,
        notificationActionButtonInfo: NotificationActionButtonInfo
    ): Boolean = false

    override fun onNotificationBackgroundAction(
        notificationInfo: NotificationInfo,
        notificationActionButtonInfo: NotificationActionButtonInfo
    ) {

    }

    /**
     * Returns true to tell Airship the open was handled here, so showing any screen relies on
     * NotificationHelper.launchNotification.
     */
    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        Timber.tag("onNotificationOpened").d("onNotificationOpened = %s", UAirship.getApplicationContext())
        Timber.tag("onNotificationOpened").d("onNotificationOpened")

        val pushMessage = notificationInfo.message
        notificationHelper.launchNotification(UAirship.getApplicationContext(),pushMessage)
        return true
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        Lg.e("onNotificationPosted", "onNotificationPosted")
    }

    /**
     * Runs for every push whether or not a notification was posted, since notificationPosted is
     * ignored.
     */
    override fun onPushReceived(pushMessage: PushMessage, notificationPosted: Boolean) {
        notificationHelper.handleNotification(pushMessage)
    }

    /**
     * Lets code outside Hilt injection fetch singleton bindings by way of the application context.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DBEntryPoint {
        fun provideDBInstance(): SBMobileDB
        fun provideAnalyticsService(): AnalyticsService
    }
}
