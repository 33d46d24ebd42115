/*
 * Receives broadcasts and records each one's action through Lg at info level, ignoring broadcasts
 * whose action is null.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class Sense360Receiver : BroadcastReceiver() {

    companion object {
        /**
         * Fully qualified class name, used as the log tag.
         */
        val TAG: String = Sense360Receiver::class.java.name
    }
    override fun onReceive(context: Context, intent: Intent) {
        // Only logs the action of the received Sense360 broadcast
        if (intent.action != null) {
            Lg.i(TAG, "Sense 360 Callback - " + intent.action)
        }
    }


}
