/*
 * Collects device, app and advertising identifiers into mutable fields of a singleton, and routes
 * deep-link paths to screens of the home activity. updateDeviceDetails fills the fields once a
 * context is available. The advertising id arrives later from a background thread, so readers may
 * briefly see its initial values. navigateToDeepLink tests a path against patterns in a fixed
 * order. It then starts the home activity with extras naming a destination or tab, or opens the
 * path in a browser or the in-app web view.
 */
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
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import java.io.IOException
import unnamed.AnalyticsTracker
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import timber.log.Timber
import unnamed.logEvent
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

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
            // A null versionName becomes the text "null" through toString, and a missing package
            // leaves the previous value in place.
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
    /**
     * Branches are tried top to bottom and the first match wins, so order matters.
     * "/shop/in-store" misses the slashless "shop/in-store" check and falls to the "/shop" branch,
     * where the missing "=" opens tab 1 anyway. A full URL reaches the browser branch only if no
     * earlier substring check, such as "/offers", matched it. Anything left is logged and opened
     * in the in-app web view.
     */
    fun navigateToDeepLink(urlPath: String, context: Context, analyticsService: AnalyticsTracker) {
        if (urlPath.isBlank()) {
            return
        }

        when {
            urlPath.startsWith("/games") -> {
                navigateToTab(context, 4)
            }
            urlPath.startsWith("/surveys") -> {
                navigateToTab(context, 2)
            }
            urlPath.contains("/discover") || urlPath.startsWith("/discover") || urlPath.contains("/offers") -> {
                navigateToTab(context, 3)
            }
            urlPath.startsWith("shop/in-store") || urlPath.startsWith("grocery-receipts") || urlPath.startsWith("/grocery-receipts") -> {
                navigateToTab(context, 1)
            }
            urlPath.contains("/shop/Id=", true) || urlPath.startsWith("/shop") -> {
                handleShopNavigation(urlPath, context)
            }
            urlPath.contains("/offer/Group=") -> {
                handleOfferNavigation(urlPath, context)
            }
            urlPath.startsWith("/invite") -> {
                navigateToInviteFriend(context)
            }
            URLUtil.isValidUrl(urlPath) -> {
                openUrlInBrowser(urlPath, context)
            }
            else -> logAnalyticsAndOpenWeb(context, urlPath, analyticsService)
        }
    }


    private fun handleOfferNavigation(urlPath: String, context: Context) {
        // Takes the text after the first "=", so "/offer/Group=abc" gives "abc". An empty id after
        // "=" means nothing is opened.
        val offerId = urlPath.substringAfter("=").takeIf { it.isNotEmpty() }
        if (offerId != null) {
            Timber.tag("Debug").v("Placement group id = $offerId")
            navigateToOfferDetails(offerId, true, context)
        }
    }

    private fun handleShopNavigation(urlPath: String, context: Context) {
        // Without an "=" there is no merchant id, so the shop tab is opened instead
        val merchantId = urlPath.substringAfter("=", "").takeIf { it.isNotEmpty() }
        if (merchantId != null) {
            navigateToMerchantDetails(merchantId, context)
        } else {
            navigateToTab(context, 1)
        }
    }

    fun navigateToMerchantDetails(merchantId: String?, context: Context) {
        // The merchant screen is reached by starting the home activity with a destination action
        // id in its extras. The merchant type is always "popular".
        context.startActivity(Intent(context, HomeActivity::class.java).apply {
            putExtras(bundleOf(
                "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.action_global_merchantDetail,
                "key_merchant_id" to merchantId,
                "is_back" to true,
                "key_merchant_type" to "popular")
            )
        })
    }

    @SuppressLint("CheckResult")
    private fun openUrlInBrowser(url: String, context: Context) {
        // Resolution is asynchronous, so the listeners run after this method returns. A link that
        // resolves is handed to the system with ACTION_VIEW. An unresolved link or a failed lookup
        // opens the URL in the in-app web view instead.
        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(url))
        task.addOnSuccessListener { data ->
            if (data != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } else {
                InAppWebView.Launcher.start(context, false, url, url)
            }
        }.addOnFailureListener {
            InAppWebView.Launcher.start(context, false, url, url)
        }
    }

    private fun logAnalyticsAndOpenWeb(context: Context, urlPath: String, analyticsService: AnalyticsTracker) {
        // The same fixed event and parameters are logged whatever the path is.
        analyticsService.logEvent("select_square", params = mapOf("ItemValue" to "SwagUpsBonusDialog"))
        InAppWebView.Launcher.start(context, false, urlPath, urlPath)
    }

    fun navigateToTab(context: Context, currentTab: Int) {
        context.startActivity(Intent(context, HomeActivity::class.java).apply {
            // Only tabs 1 and 4 are sent as destination ids under their own keys. Any other
            // number, such as 2 or 3, goes through unchanged under "currentTab".
            val pair = when (currentTab) {
                1 -> "tab_key_shop" to R.id.nav_magic_receipts
                4 -> "tab_key_play" to R.id.navigation_play
                else -> "currentTab" to currentTab

            }
            putExtra(pair.first, pair.second)
            // CLEAR_TOP removes activities above an existing home activity, and NEW_TASK lets a
            // non-activity context start it.
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        })
    }

    private fun navigateToOfferDetails(deepLinkUrl: String?, isRevu: Boolean, context: Context) {
        // The caller's flag is stored under key_is_placement_group, while key_revu is always
        // false.
        val args = bundleOf("NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.commonOfferDetailFragment,
                "key_offer_placement_id" to deepLinkUrl,
                "key_revu" to false,
                "key_is_placement_group" to isRevu
        )
        context.startActivity(Intent(context, HomeActivity::class.java).apply { this.putExtras(args) })
    }

    private fun navigateToInviteFriend(context: Context) {
        val args = bundleOf(
                "NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.refer_earn_fragment
        )
        context.startActivity(Intent(context, HomeActivity::class.java).apply { this.putExtras(args) })
    }

    /**
     * Sets the window width to a fraction of the screen width, not of the window: 1080 pixels at
     * 0.9 gives 972. The attributes are assigned back so the window picks up the new width.
     */
    fun Window.setWidthPercent(percent: Double) {
        val percentWidth = context.resources.displayMetrics.widthPixels * percent
        this.attributes = this.attributes?.apply { width = percentWidth.toInt() }
    }
}
