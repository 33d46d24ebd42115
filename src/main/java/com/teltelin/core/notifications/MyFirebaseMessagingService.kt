package com.teltelin.core.notifications

import com.appsflyer.AppsFlyerLib
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The MyFirebaseMessagingService is the main integration with Braze Firebase Cloud Messaging features.
 *
 * This service listens for tokens as well as messages and hands both to Braze.
 * New push tokens are also sent to AppsFlyer as the uninstall tracking token.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Every incoming message goes to Braze, whether or not Braze sent it.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    /**
     * A rotated token must reach both Braze and AppsFlyer. If AppsFlyer is skipped, uninstall
     * tracking keeps the stale token.
     */
    override fun onNewToken(token: String) {
        BrazeFirebaseMessagingService.handleOnNewToken(this, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
