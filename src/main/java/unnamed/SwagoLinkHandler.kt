/*
 * Routes a Swago activity's link to an app screen. handleSupportedLink turns the activity URL into
 * an absolute URI and matches its path against fixed prefixes in order. A match either opens a
 * screen directly or picks a HomeActivity tab, which it passes as intent extras. A path that
 * matches no prefix is looked up through Firebase Dynamic Links, and the asynchronous result opens
 * the system browser or the in-app web view.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.utils.analytics.trackSelectSquare
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import javax.inject.Inject
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import androidx.core.os.bundleOf

class SwagoLinkHandler @Inject constructor(val analyticsService: AnalyticsTracker) {
    /**
     * Set for "/prescriptions" and cleared at the start of each handled link, so only that link
     * opens the prescription tab.
     */
    var prescriptionSelected: Boolean = false

    /**
     * Every exception in here is caught and printed, so a bad link leaves the user on the current
     * screen. An empty or missing path does nothing, not even analytics.
     */
    fun handleSupportedLink(supportedActivity: SwagoInfo.SwagoActivity, activity: SwagoActivity) {

        try {
            val reason: String?
            prescriptionSelected = false

            // Relative links are resolved against the base URL
            if (supportedActivity.activityUrl.isNullOrEmpty() || !(supportedActivity.activityUrl!!.contains("http") || supportedActivity.activityUrl!!.contains(
                    "www"
                ))
            ) {
                // An empty value yields the base URL alone, and a value such as "/discover"
                // becomes the base URL followed by "/discover".
                reason = ApiDomains.getBaseUrl() + supportedActivity.activityUrl
            } else {
                reason = if (supportedActivity.activityUrl!!.contains("http")) supportedActivity.activityUrl else "https://" + supportedActivity.activityUrl
            }

            val uri = reason?.let {
                Uri.parse(it)
            }
            val path = uri?.path

            var currentTab = -1

            if (!TextUtils.isEmpty(path)) {
                // Prefixes are tested in order, and "/shop" alone already covers the other three.
                // So any path starting with "/shop", including "/shopping", lands in this branch.
                if ((path!!.startsWith("/shop/in-store") || path.startsWith("/shop") || path.startsWith(
                        "/shop/magic-receipts"
                    ) || path.startsWith("/shop/Id="))
                ) {

                    if (path.contains("=")) {
                        // This takes the text between the first and second "=", so "/shop/Id=123"
                        // gives "123". "/shop/Id=" gives an empty id and falls through to the shop
                        // tab.
                        val merchantID = path.split("=")[1]
                        if (!TextUtils.isEmpty(merchantID)) {
                            openMerchantDetail(merchantID, activity)
                            // Returning here also skips the analytics tracking below.
                            return
                        }
                    }

                    currentTab = 1

                } else if (path.startsWith("/discover")) {
                    currentTab = 3
                } else if (path.startsWith("/home")) {
                    currentTab = 0
                } else if (path.startsWith("/watch") || path.startsWith("/ncrave") || path.startsWith(
                        "/games"
                    )
                ) {
                    currentTab = 4
                } else if (path.startsWith("/polls") || path.startsWith("/daily-poll")) {
                    currentTab = 0
                } else if ((path.startsWith("/surveys") || (path.startsWith("/mobile") && uri?.fragment == "answer-app") || path.startsWith(
                        "/answer"
                    ))
                ) {
                    currentTab = 2
                } else if (path.startsWith("/invite")) {
                    // This opens its screen directly and leaves currentTab at -1, so no
                    // HomeActivity intent is built, though analytics is still tracked.
                    openReferEarn(activity)
                } else if (path.startsWith("/swagcode")) {
                    openSwagcodeInput(activity)
                } else if (path.startsWith("/prescriptions")) {
                    currentTab = 1
                    prescriptionSelected = true
                } else {
                    try {
                        // The lookup finishes asynchronously after this method returns. An invalid
                        // URL opens nothing.
                        if (URLUtil.isValidUrl(reason)) {
                            val uri = Uri.parse(reason)
                            FirebaseDynamicLinks.getInstance().getDynamicLink(uri)
                                .addOnSuccessListener {
                                    openUrlOrBrowser(uri, activity, reason, supportedActivity, it)
                                }
                                .addOnFailureListener {
                                    openFallbackWebView(activity, reason, supportedActivity, it)
                                }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // This is tracked for every non-empty path except the merchant-id case, and before
                // any dynamic-link result arrives.
                analyticsService.trackSelectSquare(supportedActivity.label)

                if (currentTab >= 0) {
                    val intentNavigated = Intent(activity, HomeActivity::class.java)

                    // The play tab gets a navigation id extra and the shop tab gets its own flags.
                    // Tabs 0, 2 and 3 pass the index itself as "currentTab".
                    when (currentTab) {
                        4 -> {
                            intentNavigated.putExtra("tab_key_play", R.id.navigation_play)
                        }
                        1 -> {
                            intentNavigated.putExtra("tab_key_magic_receipts", true)
                            if (prescriptionSelected) {
                                // Prescription links select shop sub-tab 0 and add the
                                // prescription extra; other shop links select sub-tab 1.
                                intentNavigated.putExtra("tab_shop", 0)
                                intentNavigated.putExtra("tab_shop_prescription", 0)
                            } else {
                                intentNavigated.putExtra("tab_shop", 1)
                            }
                        }
                        else -> {
                            intentNavigated.putExtra("currentTab", currentTab)
                        }
                    }

                    // If a HomeActivity already exists in the task, CLEAR_TOP closes the
                    // activities above it. The link then lands on that instance instead of
                    // stacking a new one.
                    intentNavigated.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intentNavigated.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    GlobalUtility.startActivityWithAnimation(activity, intentNavigated)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A non-null result means the URL is a dynamic link, so the original URI goes to an external
     * ACTION_VIEW handler. A null result opens the URL in the in-app web view, titled with the
     * activity label.
     */
    private fun openUrlOrBrowser(
        uri: Uri?,
        activity: SwagoActivity,
        reason: String?,
        supportedActivity: SwagoInfo.SwagoActivity,
        it: PendingDynamicLinkData?
    ) {
        if (it != null) {
            val browseIntent = Intent(Intent.ACTION_VIEW)
            browseIntent.data = uri
            activity.startActivity(browseIntent)
        } else {
            InAppWebView.Launcher.start(
                activity,
                false,
                reason,
                supportedActivity.label
            )
        }
    }

    /**
     * This runs when the dynamic-link lookup fails. The exception is ignored, and the URL opens in
     * the in-app web view as for a non-dynamic link.
     */
    private fun openFallbackWebView(
        activity: SwagoActivity,
        reason: String?,
        supportedActivity: SwagoInfo.SwagoActivity,
        it: Exception
    ) {
        InAppWebView.Launcher.start(
            activity,
            false,
            reason,
            supportedActivity.label
        )
    }


    /**
     * The NAVIGATE_NAVCONTROLLER_FRAGMENT extra carries a navigation destination id for
     * HomeActivity, here the refer-and-earn fragment. A fade replaces the default transition.
     */
    fun openReferEarn(activity: SwagoActivity) {
        val intentNavigated = Intent(activity, HomeActivity::class.java)
        intentNavigated.putExtras(
            bundleOf(
                ("NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.refer_earn_fragment)
            )
        )
        activity.startActivity(intentNavigated)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun openMerchantDetail(merchantID: String?, activity: SwagoActivity) {
        val intentNavigated = Intent(activity, HomeActivity::class.java)
        // The merchant type is always "popular". Unlike the other openers, this one applies no
        // fade transition.
        intentNavigated.putExtras(
            bundleOf(
                ("NAVIGATE_NAVCONTROLLER_FRAGMENT" to R.id.action_global_merchantDetail),
                ("key_merchant_id" to merchantID),
                ("key_merchant_type" to "popular"),
            )
        )
        activity.startActivity(intentNavigated)
    }

    fun openSwagcodeInput(activity: SwagoActivity) {
        activity.startActivity(Intent(activity, SwagcodeInputActivity::class.java))
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    fun openOffers(uri: Uri, activity: SwagoActivity) {
        InAppWebView.Launcher.start(
            activity,
            false,
            uri.toString(),
            activity.getString(R.string.offers)
        )
    }

}
