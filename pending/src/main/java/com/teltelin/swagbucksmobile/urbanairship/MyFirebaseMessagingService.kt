package com.teltelin.swagbucksmobile.urbanairship

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.AppsFlyerMessaging

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (!remoteMessage.data.containsKey("af-uninstall-tracking")) {
            AppsFlyerMessaging.handleMessage(applicationContext, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        AppsFlyerMessaging.updateToken(applicationContext, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
