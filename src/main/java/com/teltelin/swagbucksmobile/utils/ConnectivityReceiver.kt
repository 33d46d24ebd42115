/*
 * Passes every received broadcast on to one optional listener as three connectivity flags read
 * from Connectivity at that moment. A receiver with no listener set, or set to null, drops
 * broadcasts.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ConnectivityReceiver : BroadcastReceiver() {
    private var mListener: ConnectionStateListener? = null
    override fun onReceive(context: Context, intent: Intent) {
        // The intent is not read, so any broadcast triggers a fresh check.
        mListener?.onConnectionStateChanged(
            Connectivity.isConnected(context),
            Connectivity.isConnectedMobile(context),
            Connectivity.isConnectedWifi(context)
        )
    }

    fun setListener(mListener: ConnectionStateListener?) {
        this.mListener = mListener
    }

    interface ConnectionStateListener {
        fun onConnectionStateChanged(
            mIsConnected: Boolean,
            mIsConnectedMobile: Boolean,
            mIsConnectedWifi: Boolean
        )
    }
}
