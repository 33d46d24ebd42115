/*
 * Routes Firebase Cloud Messaging traffic into Airship and also passes each new token to
 * AppsFlyer.
 */
package com.teltelin.swagbucksmobile.urbanairship

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages with the af-uninstall-tracking key are never passed to Airship. All others are
        // processed synchronously on this service's thread.
        if (!remoteMessage.data.containsKey("af-uninstall-tracking")) {
            AirshipFirebaseIntegration.processMessageSync(applicationContext, remoteMessage)
        }
    }

    /**
     * Each refreshed token goes to both Airship and AppsFlyer, so both work from the current
     * token.
     */
    override fun onNewToken(token: String) {
        AirshipFirebaseIntegration.processNewToken(applicationContext, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
