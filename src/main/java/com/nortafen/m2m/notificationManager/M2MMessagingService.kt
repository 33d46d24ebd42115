/*
 * Receives Firebase Cloud Messaging callbacks and passes them on. A refreshed token goes through
 * sendRegistrationToServer to M2MServiceUtil.registerPushToken, using the app context held in the
 * State singleton. An incoming message first stores this service as that context. It then asks
 * M2MBeaconMonitor.validateData whether the payload is one it handles, and logs only the outcome.
 */
package com.nortafen.m2m.notificationManager

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nortafen.m2m.M2MBeaconMonitor
import com.nortafen.m2m.internal.M2MServiceUtil
import com.nortafen.m2m.internal.State
import com.nortafen.m2m.internal.log.Log
import timber.log.Timber

class M2MMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "MyFirebaseMsgService"
        const val MESSAGE_CODE = 323000003

        const val SERVER_PUSH_TYPE = "server_push"
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
    }

    fun sendRegistrationToServer(token: String?) {
        if (token != null) {
            // If State holds no app context yet, the token is neither registered nor logged.
            State.getInstance().appContext?.let {
                M2MServiceUtil.registerPushToken(it, token)
                Log.debugLog.info("inmarket.M2M", "sendRegistrationToServer: $token")
            }
        }
    }

    fun reportToken(token: String) {
        M2MServiceUtil.fetchPreparedAd(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.Forest.tag(TAG).d("From: ${remoteMessage.from}")
        Log.debugLog.info(
            "inmarket.M2M",
            "Message data payload: ${remoteMessage.data}, from: ${remoteMessage.from}"
        )
        // Set before validateData runs, so a context is in place during validation.
        State.getInstance().setAppContext(this)
        if (M2MBeaconMonitor.validateData(remoteMessage.data)) {
            Log.debugLog.info("inmarket.M2M", "InMarket Push Handled")
        } else
            Log.debugLog.info("inmarket.M2M", "Not an InMarket Push")
    }

    override fun onNewToken(token: String) {
        Log.debugLog.info("inmarket.M2M", "Refreshed token: $token")
        sendRegistrationToServer(token)
    }
}
