/*
 * Routes a shortcode string to an app action: switching a bottom navigation tab, moving to a
 * destination with a bundle of arguments, starting an activity, running a callback, or opening an
 * in-app web view. Each ShortcodeType is tried in order and the first match wins, so a shortcode
 * accepted by several types goes to the earliest. Unmatched codes are only logged.
 * getShortcodeTitle gives the web view a title for three fixed paths and an empty string
 * otherwise.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.WebUrlBuilder
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import com.teltelin.swagbucksmobile.view.swago.SwagoActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView

fun getShortcodeTitle(shortcode: String, context: Context): String {
    // Matching is exact; for example "/account/summary/" with a trailing slash gets the empty
    // string.
    return when (shortcode) {
        "/account/summary" -> context.getString(R.string.lbl_recent_activity)
        "/universal-rewards" -> context.getString(R.string.lbl_redeem_sb)
        "/team-challenge" -> context.getString(R.string.team_challenge)
        else -> ""
    }
}

/*
* Clicking on a shortcode
* */
fun handleShortcode(
    shortCode: String,
    navController: NavController,
    context: Context,
    changeTab: (page: BottomNavTab, discoverTabIndex: Int) -> Unit,
    showHomeSwagUps: () -> Unit,
    analyticsService: AnalyticsTracker
) {
    when {
        // Tab switches pass 0 as the discover index; only the TAPJOY branch passes 1.
        ShortcodeType.HOME.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.HOME, 0)
        }

        ShortcodeType.SURVEYS.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.SURVEYS, 0)
        }

        ShortcodeType.GAMES.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.PLAY, 0)
        }

        ShortcodeType.SHOP.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.SHOP, 0)
        }

        ShortcodeType.MAGIC_RECEIPTS.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.MAGIC_RECEIPTS, 0)
        }

        ShortcodeType.DISCOVER.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.DISCOVER, 0)
        }

        ShortcodeType.OFFER_GAME_DETAIL.isEqualTo(shortCode) -> {
            // A null argument means nothing happens for this shortcode, with no log and no
            // fallback.
            val placementId = ShortcodeType.OFFER_GAME_DETAIL.getArgument(shortCode)
            placementId?.let {
                // Marks the offer as a placement group with key_revu false.
                val args = BundleUtils.bundleOf(
                    "key_offer_placement_id" to placementId,
                    "key_revu" to false,
                    "key_is_placement_group" to true,
                )
                navController.c0(R.id.commonOfferDetailFragment, args)
            }
        }

        ShortcodeType.MERCHANT_DETAIL.isEqualTo(shortCode) -> {
            val merchantId = ShortcodeType.MERCHANT_DETAIL.getArgument(shortCode)
            merchantId?.let {
                // Sends the merchant id with the fixed type "popular" and is_back set to true.
                navController.c0(
                    R.id.action_global_merchantDetail,
                    BundleUtils.bundleOf(
                        "key_merchant_id" to merchantId,
                        "is_back" to true,
                        "key_merchant_type" to "popular",
                    )
                )
            }
        }

        ShortcodeType.SWAGO.isEqualTo(shortCode) -> {
            // Logs the event with the context's simple class name before the activity starts.
            AnalyticsEvents.logEvent(analyticsService, "swago_join_overlay", context::class.simpleName)
            context.startActivity(Intent(context, SwagoActivity::class.java))
        }

        ShortcodeType.INVITE_REFERRALS.isEqualTo(shortCode) -> {
            AnalyticsEvents.logEvent(analyticsService, "firebase_screen_Invite", context::class.simpleName)
            navController.c0(R.id.refer_earn_fragment, BundleUtils.bundleOf("screenTitle" to "Refer"))
        }

        ShortcodeType.SETTINGS.isEqualTo(shortCode) -> {
            AnalyticsEvents.logEvent(analyticsService, "Settings", context::class.simpleName)
            navController.b0(R.id.account_fragment)
        }

        ShortcodeType.SWAG_UP_BONUSES.isEqualTo(shortCode) -> {
            showHomeSwagUps()
        }

        ShortcodeType.DAILY_POLL.isEqualTo(shortCode) -> {
            navController.b0(R.id.dailyPollBottomSheet)
        }

        // Opens the same DISCOVER tab as the DISCOVER branch, but at index 1 instead of 0.
        ShortcodeType.TAPJOY.isEqualTo(shortCode) -> {
            changeTab(BottomNavTab.DISCOVER, 1)
        }

        ShortcodeType.Companion.isWebPage(shortCode) -> {
            // The shortcode itself is handed to buildDynamicUrl together with the token redirect
            // URL and domain.
            val url = WebUrlBuilder.buildDynamicUrl(
                shortCode,
                redirectUrl = AppConstants.TOKEN_REDIRECT_URL,
                domain = ApiDomains.getTokenRedirectUrl(),
            )
            val title = getShortcodeTitle(shortCode, context)
            // The final argument is true only when a title was found, so "/team-challenge" passes
            // its title with true, while any other web page passes an empty title with false.
            InAppWebView.Companion.launch(context, true, url, title, title.isNotBlank())
        }

        else -> Logger.Forest.d("Non-supported shortcode")
    }
}
