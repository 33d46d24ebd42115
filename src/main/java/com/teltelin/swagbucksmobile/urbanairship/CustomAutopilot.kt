/*
 * Configures and starts Airship. createAirshipConfigOptions supplies the keys, production mode,
 * notification icon and accent color, the URL allow list and analytics. Airship then calls
 * onAirshipReady, which wires the app into the SDK in order: a location permission delegate, one
 * receiver registered as both push and notification listener, a deep link listener, a notification
 * channel, all privacy features, and finally the app's own notification provider.
 */
package com.teltelin.swagbucksmobile.urbanairship

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.teltelin.swagbucksmobile.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.PrivacyManager
import timber.log.Timber
import unnamed.ManifestPermissionDelegate
import com.urbanairship.permission.Permission

class CustomAutopilot : Autopilot() {

    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return AirshipConfigOptions.Builder()
            .setDevelopmentAppKey("YOUR_DEVELOPMENT_APP_KEY")
            .setDevelopmentAppSecret("YOUR_DEVELOPMENT_APP_SECRET")
            .setProductionAppKey("YOUR_PRODUCTION_APP_KEY")
            .setProductionAppSecret("YOUR_PRODUCTION_APP_SECRET")
            .setInProduction(true)
            .setNotificationIcon(R.drawable.app_icon_white)
            .setUrlAllowList("*")
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.blue_text))
            .setAnalyticsEnabled(true)
            .build()
    }

    override fun onAirshipReady(airship: UAirship) {
        val pushPref = UAirship.getApplicationContext()
            .getSharedPreferences(NO_BACKUP_PREFERENCES, Context.MODE_PRIVATE)

        // Location permission requests are answered through the coarse location manifest
        // permission.
        UAirship.shared().permissionsManager.setPermissionDelegate(
            Permission.LOCATION, ManifestPermissionDelegate(Manifest.permission.ACCESS_COARSE_LOCATION)
        )

        // A single instance fills both listener roles, so both share its lazily built
        // dependencies.
        val receiver = CustomAirshipReceiver()

        UAirship.shared().pushManager.addPushListener(receiver)
        UAirship.shared().pushManager.addNotificationListener(receiver)

        Timber.tag("onAirshipReady").d(UAirship.shared().pushManager.isPushEnabled.toString())
        Timber.tag("onAirshipReady").d(UAirship.shared().pushManager.channelId.toString())
        Timber.tag("onAirshipReady").d(UAirship.shared().pushManager.isPushAvailable.toString())
        Timber.tag("onAirshipReady").d(UAirship.shared().pushManager.registrationToken.toString())

        pushPref.getString("push_id", "")


        // Deep links are not opened here. Each one goes out as a local broadcast with action
        // deepLinkAction and the URL under deeplink_url, and returning true marks the link as
        // handled.
        airship.setDeepLinkListener {
            val intent = Intent()
            intent.action = "deepLinkAction"
            intent.putExtra("deeplink_url", it)
            LocalBroadcastManager.getInstance(UAirship.getApplicationContext()).sendBroadcast(intent)
            return@setDeepLinkListener true
        }

        val context = UAirship.getApplicationContext()
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists adds no second channel, so repeating this on
        // every start is allowed.
        val channel = NotificationChannel(
            "com.teltelin.swagbucksmobile.ONE",
            "Rewards App",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableLights(true)
        channel.setLightColor(Color.RED)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)

        // Turns on every Airship feature, including push and analytics.
        UAirship.shared().privacyManager.enable(PrivacyManager.Feature.ALL)

        val pushManager = UAirship.shared().getPushManager()
        val options = airship.airshipConfigOptions
        // Replaces the default provider, so notifications posted from now on are built by
        // DynamicIconNotificationProvider.
        pushManager.setNotificationProvider(DynamicIconNotificationProvider(context, options))
    }

    companion object {
        /**
         * Name of the private SharedPreferences file read in onAirshipReady.
         */
        const val NO_BACKUP_PREFERENCES = "com.urbanairship.no_backup"
    }
}
