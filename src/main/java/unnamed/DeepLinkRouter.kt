/*
 * Routes deep-link destinations inside HomeActivity. navigateDelayed posts the work to the main
 * looper. navigateAndClearIntent then navigates and replaces the activity's intent with an empty
 * one. navigate maps each DeepLinkDestination to a setPushSelectedTab call, a navController
 * destination with a built argument Bundle, or a started activity. Nothing is routed unless the
 * stored "token" preference is non-empty, and some branches log an analytics event first.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.core.os.bundleOf

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.GlobalUtility
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity

/**
 * Parses the "tab" value of the given arguments.
 * Accepts both numeric ("1") and named ("TAPJOY") tab values.
 */
private fun parseTabIndex(bundle: Bundle): Int {
    // A missing tab gives 0. A numeric string is used as it is, with no range check, e.g. "7"
    // gives 7 and "-2" gives -2.
    val tabValue = bundle.getString("tab") ?: return 0
    return try {
        tabValue.toInt()
    } catch (e: NumberFormatException) {
        // Names match without regard to case. An unknown name such as "foo" gives 0, the same as
        // GAMES.
        when {
            tabValue.equals("GAMES", ignoreCase = true) -> 0
            tabValue.equals("TAPJOY", ignoreCase = true) ||
                tabValue.equals("RevU", ignoreCase = true) -> 1
            tabValue.equals("Privonor", ignoreCase = true) -> 2
            tabValue.equals("adgem", ignoreCase = true) -> 3
            else -> 0
        }
    }
}

fun HomeActivity.navigateDelayed(destination: DeepLinkDestination, arguments: Bundle) {
    // Runs on the main thread 50 ms after the call. The lambda holds the Bundle itself, so changes
    // made to it before then are seen.
    Handler(Looper.getMainLooper()).postDelayed({
        navigateAndClearIntent(destination, arguments)
    }, 50)
}

private fun HomeActivity.navigateAndClearIntent(destination: DeepLinkDestination, bundle: Bundle) {
    navigate(destination, bundle)
    // After this, later reads of `intent` no longer see the deep link's extras or data.
    intent = Intent()
}

private fun HomeActivity.navigate(destination: DeepLinkDestination, bundle: Bundle) {
    // A null "token" value throws here. An empty one skips all routing silently.
    if (preferenceManager.getString("token")!!
            .isNotEmpty()
    ) {
        when (destination) {
            DeepLinkDestination.DISCOVER -> {
                analyticsService.trackEvent("Discover_tab_push")
                // The second argument comes from the link's "tab" value, e.g. tab=adgem gives (14,
                // 3). The next branch also passes 14, but always with 1.
                setPushSelectedTab(14, parseTabIndex(bundle))
            }
            DeepLinkDestination.TAPJOY -> {
                setPushSelectedTab(14, 1)
            }
            DeepLinkDestination.ANSWER -> {
                setPushSelectedTab(16, 0)
            }
            DeepLinkDestination.INVITE -> {
                setPushSelectedTab(22, 0)
            }
            DeepLinkDestination.PLAY -> {
                setPushSelectedTab(29, 0)
            }
            DeepLinkDestination.SWAGO -> {
                setPushSelectedTab(21, 0)
            }
            DeepLinkDestination.LEDGER -> {
                setPushSelectedTab(24, 0)
            }
            DeepLinkDestination.MAGIC_RECEIPTS -> {
                setPushSelectedTab(28, 1)
            }
            DeepLinkDestination.ONBOARDING -> {
                setPushSelectedTab(25, 0)
            }
            DeepLinkDestination.HOME -> {
                setPushSelectedTab(20, 0)
            }
            DeepLinkDestination.MY_REWARDS -> {
                setPushSelectedTab(33, 0)
            }
            DeepLinkDestination.SHOP -> {
                // With an "Id" the merchant detail screen opens for that id, with type "popular".
                // Without one, only setPushSelectedTab(27, 0) runs.
                if (bundle.containsKey("Id")) {
                    analyticsService.trackEvent("Online_Store_select_push")
                    val merchantId: String? = bundle.getString("Id")
                    navController.navigate(
                        R.id.action_global_merchantDetail,
                        bundleOf(
                            "key_merchant_id" to merchantId,
                            "key_merchant_type" to "popular"
                        )
                    )
                } else {
                    setPushSelectedTab(27, 0)
                }
            }
            DeepLinkDestination.REDEEM -> {
                setPushSelectedTab(26, 0)
            }
            DeepLinkDestination.SWAGCODE -> {
                // Both branches start SwagcodeInputActivity. The "swagcode" extra is added only
                // when the link has that key, and its value is null if the stored value is not a
                // String.
                if (bundle.containsKey("swagcode")) {
                    val swagcode: String? =
                        bundle.getString("swagcode")
                    val swagcodeInputIntent: Intent =
                        Intent(this@navigate, SwagcodeInputActivity::class.java).apply {
                            putExtra("swagcode", swagcode)
                        }
                    startActivity(swagcodeInputIntent)
                } else {
                    val swagcodeInputIntent: Intent =
                        Intent(this@navigate, SwagcodeInputActivity::class.java)
                    startActivity(swagcodeInputIntent)
                }
            }
            DeepLinkDestination.OFFER_DETAIL -> {
                // "Id" wins over "Group", and with neither key this destination does nothing. The
                // Id branch passes key_revu as the string "RevU". The Group branch passes it as
                // the boolean false and also sets key_is_placement_group.
                if (bundle.containsKey("Id")) {
                    analyticsService.trackEvent("Discover_select_push")
                    val offerCampaignId: String? =
                        bundle.getString("Id")
                    navController.navigate(
                        R.id.commonOfferDetailFragment,
                        bundleOf(
                            "key_offer_placement_id" to offerCampaignId,
                            "key_revu" to "RevU"
                        )
                    )
                } else if (bundle.containsKey("Group")) {
                    analyticsService.trackEvent("Discover_select_push")
                    val offerGroupId: String? =
                        bundle.getString("Group")
                    navController.navigate(
                        R.id.commonOfferDetailFragment,
                        bundleOf(
                            "key_offer_placement_id" to offerGroupId,
                            "key_revu" to false,
                            "key_is_placement_group" to true
                        )
                    )
                }
            }
            DeepLinkDestination.SEARCH -> {
                // A link without "keyword" still opens search, with a null keyword argument.
                val searchQuery: String? = bundle.getString("keyword")
                navController.navigate(
                    R.id.search_fragment,
                    bundleOf("keyword" to searchQuery)
                )
            }
            DeepLinkDestination.SETTINGS -> {
                // Leaves the navigation to GlobalUtility.goToAppSettings, passing this activity
                // and 123.
                GlobalUtility.goToAppSettings(this@navigate, 123)
            }
        }
    }
}
