package com.teltelin.swagbucksmobile.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** A registered ConnectivityReceiver tells its listener which network the device is on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until SBmobileApplication is in the build
class ConnectivityReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val heard = mutableListOf<List<Boolean>>()

    private fun network(type: Int?) = shadowOf(cm).setActiveNetworkInfo(type?.let {
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
    })

    @Suppress("DEPRECATION")
    private fun broadcast() {
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Suppress("DEPRECATION")
    fun theListenerHearsWifiMobileAndNoNetwork() {
        val receiver = ConnectivityReceiver()
        receiver.setListener(object : ConnectivityReceiver.ConnectionStateListener {
            override fun onConnectionStateChanged(mIsConnected: Boolean, mIsConnectedMobile: Boolean, mIsConnectedWifi: Boolean) {
                heard += listOf(mIsConnected, mIsConnectedMobile, mIsConnectedWifi)
            }
        })
        app.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        network(ConnectivityManager.TYPE_WIFI); broadcast()
        network(ConnectivityManager.TYPE_MOBILE); broadcast()
        network(null); broadcast()

        assertEquals(listOf(listOf(true, false, true), listOf(true, true, false), listOf(false, false, false)), heard)
    }
}
