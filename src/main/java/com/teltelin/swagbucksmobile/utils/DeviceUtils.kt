package com.teltelin.swagbucksmobile.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Window
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.teltelin.swagbucksmobile.R
import java.io.IOException
import unnamed.AnalyticsTracker
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import timber.log.Timber
import unnamed.logEvent

object DeviceUtils {

    private const val TAG = "DeviceUtils"
    var DEVICE_OS_VERSION = ""
    private var DEVICE_MANUFACTURER = ""
    var DEVICE_MODEL = ""
    @JvmField
    var DEVICE_ID = ""
    private var DEVICE_HEIGHT_RES = ""
    private var DEVICE_WIDTH_RES = ""
    var APP_VERSION = ""
    @JvmField
    var ADVERTISER_ID: String? = ""
    var isLimitAdTrackingEnabled: Boolean = false

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)!!
        } catch (e: Exception) {
            "null"
        }
    }

    @JvmStatic
    fun updateDeviceDetails(context: Context) {
        DEVICE_OS_VERSION = Build.VERSION.RELEASE
        DEVICE_MANUFACTURER = Build.MANUFACTURER
        DEVICE_ID = getAndroidId(context)

        Timber.tag("Device_id").d("device = $DEVICE_ID")
        DEVICE_MODEL = Build.MODEL
        context.resources.displayMetrics.apply {
            DEVICE_WIDTH_RES = widthPixels.toString()
            DEVICE_HEIGHT_RES = heightPixels.toString()
        }
        try {
            APP_VERSION = context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.tag(TAG).d("AppVersion not found ${e.message}")
        }
        Thread {
            var info: AdvertisingIdClient.Info? = null
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: IOException) {
                Timber.tag(TAG).d("AdvertiserResponseBean ID - IOException %s", e.message)
            } catch (e: GooglePlayServicesNotAvailableException) {
                Timber.tag(TAG).d("AdvertiserResponseBean ID - GooglePlayServicesNotAvailableException %s", e.message)
            } catch (e: GooglePlayServicesRepairableException) {
                Timber.tag(TAG).d("AdvertiserResponseBean ID - GooglePlayServicesRepairableException %s", e.message)
            }
            if (info != null) {
                ADVERTISER_ID = info.id
                isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled
                Timber.tag(TAG).i("AdvertiserResponseBean ID - $ADVERTISER_ID")
            }
        }.start()
    }
    fun Window.setWidthPercent(percent: Double) {
        val percentWidth = context.resources.displayMetrics.widthPixels * percent
        this.attributes = this.attributes?.apply { width = percentWidth.toInt() }
    }
}
