package com.teltelin.swagbucksmobile.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The state of the device's active network, as ConnectivityReceiver and the screens that check
 * for a connection before a request read it.
 */
object Connectivity {

    /** The active network, or null when there is none (or no context). */
    @JvmStatic
    fun getNetworkInfo(context: Context?): NetworkInfo? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val info = getNetworkInfo(context)
        return info != null && info.isConnected
    }

    @JvmStatic
    fun isConnectedWifi(context: Context?): Boolean {
        val info = getNetworkInfo(context)
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    @JvmStatic
    fun isConnectedMobile(context: Context?): Boolean {
        val info = getNetworkInfo(context)
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }
}
