/*
 * Turns a deep-link type string plus an extras bundle into navigation from whichever activity the
 * application reports as current, and opens two offer channels in the in-app web view. LaunchPush
 * does nothing unless the stored token is non-empty and the type is non-null. It upper-cases the
 * type and walks one ordered when chain, so the first matching branch wins and unmatched types are
 * ignored. Tab targets call setPushSelectedTab directly when HomeActivity is already on top, and
 * otherwise pass Intent extras that HomeActivity must read. Fragment targets always start a new
 * HomeActivity carrying NAVIGATE_NAVCONTROLLER_FRAGMENT, and some branches first record an event
 * through the injected analytics service.
 */
package com.teltelin.swagbucksmobile.utils

import android.content.Intent
import android.os.Bundle
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.SBmobileApplication
import com.teltelin.swagbucksmobile.urbanairship.DeepLinkEnum
import com.teltelin.swagbucksmobile.view.home.activity.HomeActivity
import com.teltelin.swagbucksmobile.view.home.activity.SwagcodeInputActivity
import com.teltelin.swagbucksmobile.view.termsprivacy.InAppWebView
import java.util.Locale
import javax.inject.Inject
import unnamed.AnalyticsService
import unnamed.trackEvent

/**
 * Created by injection with the analytics service, which only the SHOP, OFFER, discover-tab and
 * placement-group branches use. All other state comes from the SBmobileApplication singleton and
 * is read at call time, not held here.
 */
class OfferLauncher @Inject constructor(private val analyticsService: AnalyticsService) {

    /**
     * The bundle supplies per-type payload values such as merchant_id, swagcode, keyword and id. A
     * missing key yields null, which is forwarded unchanged into the outgoing extras, so the
     * receiving screen must cope with null ids and keywords.
     */
    fun LaunchPush(bundle: Bundle, type: String?) {
        val sharePref = SBmobileApplication.getInstance().getPreferences()
        // The token gates every route: an empty string skips all navigation, and the !! makes a
        // missing token throw instead of skipping.
        val token = sharePref.getString("token")!!
        if (token.isNotEmpty()) {
            // Every route starts from this activity. The !! means a call made while no activity is
            // tracked throws before any branch is tried.
            val topActivity = SBmobileApplication.getInstance().currentActivity!!
            if (type != null) {
                // All deep link types are matched in upper case
                val upperType = type.uppercase(Locale.ROOT)
                // Branches are tried top to bottom and only the first match runs. Every branch
                // except My_Rewards compares against the constant's raw toString, so it can match
                // only if that string is already upper case.
                when {
                    // Unlike the other branches this is a substring test, so any type that
                    // contains the PLAY string lands here, ahead of every later branch.
                    upperType.contains(DeepLinkEnum.PLAY.toString()) -> {
                        // If HomeActivity is already on top the tab changes in place. Otherwise a
                        // fresh HomeActivity receives the same pair as extras, here under the shop
                        // keys with sub-tab 0.
                        if (topActivity is HomeActivity) {
                            topActivity.setPushSelectedTab(
                                PUSHTYPE.PLAY,
                                0
                            )
                        } else {
                            val intent = Intent(topActivity, HomeActivity::class.java)
                            intent.putExtra("tab_key_shop", PUSHTYPE.PLAY)
                            intent.putExtra("tab_shop", 0)
                            topActivity.startActivity(intent)
                        }
                    }
                    // SHOP -> go to merchant details
                    upperType == DeepLinkEnum.SHOP.toString() -> {
                        analyticsService.trackEvent("Online_Store_select_push")
                        // When merchant_id is absent key_merchant_id is null. key_merchant_type is
                        // always popular for this route.
                        val merchantId = bundle.getString("merchant_id")
                        val intent = Intent(topActivity, HomeActivity::class.java)
                        val nestedBundle = Bundle()
                        // The destination travels as NAVIGATE_NAVCONTROLLER_FRAGMENT in the
                        // extras, so the started HomeActivity must handle that key. This route
                        // passes the global merchant-detail action rather than a fragment id.
                        nestedBundle.putInt("NAVIGATE_NAVCONTROLLER_FRAGMENT", R.id.action_global_merchantDetail)
                        nestedBundle.putString("key_merchant_id", merchantId)
                        nestedBundle.putString("key_merchant_type", "popular")
                        intent.putExtras(nestedBundle)
                        topActivity.startActivity(intent)
                    }

                    // SWAGCODE -> go to Swagcode input screen
                    upperType == DeepLinkEnum.SWAGCODE.toString() -> {
                        val swagcodeIntent = Intent(topActivity, SwagcodeInputActivity::class.java)
                        // The code from the payload is forwarded under the same key.
                        // SWAGCODEPLAINTEXT below opens the same screen without any code.
                        val swagcode = bundle.getString("swagcode")
                        swagcodeIntent.putExtra("swagcode", swagcode)
                        topActivity.startActivity(swagcodeIntent)
                    }

                    // SEARCH -> go to search screen
                    upperType == DeepLinkEnum.SEARCH.toString() -> {
                        val intent = Intent(topActivity, HomeActivity::class.java)
                        val nestedBundle = Bundle()
                        nestedBundle.putInt("NAVIGATE_NAVCONTROLLER_FRAGMENT", R.id.search_fragment)
                        // The keyword is copied across as given, and it is null when the payload
                        // lacks it.
                        nestedBundle.putString("keyword", bundle.getString("keyword"))
                        intent.putExtras(nestedBundle)
                        topActivity.startActivity(intent)
                    }

                    // SWAGCODEPLAINTEXT -> go to Swagcode input screen
                    upperType == DeepLinkEnum.SWAGCODEPLAINTEXT.toString() -> {
                        val swagcodeInputIntent = Intent(topActivity, SwagcodeInputActivity::class.java)
                        topActivity.startActivity(swagcodeInputIntent)
                    }

                    // OFFER
                    upperType == DeepLinkEnum.OFFER.toString() -> {
                        analyticsService.trackEvent("Discover_select_push")
                        val intent = Intent(topActivity, HomeActivity::class.java)
                        val nestedBundle = Bundle()
                        nestedBundle.putInt("NAVIGATE_NAVCONTROLLER_FRAGMENT", R.id.commonOfferDetailFragment)
                        // The payload's id key becomes the placement id that the common offer
                        // detail fragment receives.
                        nestedBundle.putString("key_offer_placement_id", bundle.getString("id"))
                        intent.putExtras(nestedBundle)
                        topActivity.startActivity(intent)
                    }

                    // REVU
                    // PRIVONOR
                    // GAME -> Swagbucks, adgem, Games
                    upperType == DeepLinkEnum.REVU.toString()
                            || upperType == DeepLinkEnum.PRIVONOR.toString()
                            || upperType == DeepLinkEnum.SWAGBUCKS.toString()
                            || upperType == DeepLinkEnum.ADGEM.toString()
                            || upperType == DeepLinkEnum.GAMES.toString()
                            || upperType == DeepLinkEnum.TAPJOY.toString() -> {
                        // This event fires for all six matched types before the sub-tab is chosen,
                        // whether or not HomeActivity is already showing.
                        analyticsService.trackEvent("Discover_tab_push")
                        // The order of these checks decides the sub-tab. GAMES and TAPJOY open
                        // sub-tab 1, REVU 2, PRIVONOR 3, ADGEM 4, and SWAGBUCKS falls through to 0.
                        val tabToLaunch = when {
                            upperType.equals(DeepLinkEnum.GAMES.toString(), ignoreCase = true)
                                    || upperType.equals(DeepLinkEnum.TAPJOY.toString(), ignoreCase = true) -> {
                                1
                            }
                            upperType.equals(DeepLinkEnum.REVU.toString(), ignoreCase = true) -> {
                                2
                            }
                            upperType.equals(DeepLinkEnum.PRIVONOR.toString(), ignoreCase = true) -> {
                                3
                            }
                            upperType.equals(DeepLinkEnum.ADGEM.toString(), ignoreCase = true) -> {
                                4
                            }
                            else -> 0
                        }

                        // Discover uses its own extra keys, tab_key_discover and tab_discover. For
                        // example, a REVU type arriving while another activity is on top starts
                        // HomeActivity with navigation_discover_tab and sub-tab 2.
                        if (topActivity is HomeActivity) {
                            topActivity.setPushSelectedTab(
                                R.id.navigation_discover_tab,
                                tabToLaunch
                            )
                        } else {
                            val intent = Intent(topActivity, HomeActivity::class.java)
                            intent.putExtra("tab_key_discover", R.id.navigation_discover_tab)
                            intent.putExtra("tab_discover", tabToLaunch)
                            topActivity.startActivity(intent)
                        }
                    }

                    // INSTORE
                    upperType == DeepLinkEnum.INSTORE.toString() -> {
                        // INSTORE always selects sub-tab 1 of the magic receipts tab, either in
                        // place or through the magic receipts extra keys.
                        if (topActivity is HomeActivity) {
                            topActivity.setPushSelectedTab(
                                R.id.nav_magic_receipts,
                                1
                            )
                        } else {
                            val intent = Intent(topActivity, HomeActivity::class.java)
                            intent.putExtra("tab_key_magic_receipts", R.id.nav_magic_receipts)
                            intent.putExtra("tab_magic_receipts", 1)
                            topActivity.startActivity(intent)
                        }
                    }

                    // My_Rewards -> Home => GiftCards
                    upperType == DeepLinkEnum.My_Rewards.toString().uppercase(Locale.ROOT) -> {
                        // Minors outside Swagbucks get no navigation, because this return leaves
                        // LaunchPush entirely. This is the only branch that upper-cases the
                        // constant, so a mixed-case My_Rewards name still matches the upper-cased
                        // type.
                        if (SBmobileApplication.isMinor && !SBmobileApplication.isSwagbucks) return
                        val intent = Intent(topActivity, HomeActivity::class.java)
                        // KEY_GIFT_CARDS alone marks this destination. No tab extras are sent, so
                        // HomeActivity falls back on whatever it does without them.
                        intent.putExtra("KEY_GIFT_CARDS", true)
                        topActivity.startActivity(intent)
                    }

                    // ANSWER -> Answer Tab
                    // WATCH -> Watch Tab
                    // INVITE -> Invite page
                    // HOMETAB -> Home Tab
                    // SHOPTAB -> Shop Tab
                    // LEDGER -> Ledger
                    // SWAGO -> Swago
                    // ONBOARDING -> Onboarding
                    upperType == DeepLinkEnum.ANSWER.toString() || upperType == DeepLinkEnum.WATCH.toString()
                            || upperType == DeepLinkEnum.INVITE.toString() || upperType == DeepLinkEnum.HOMETAB.toString()
                            || upperType == DeepLinkEnum.SHOPTAB.toString() || upperType == DeepLinkEnum.SWAGO.toString()
                            || upperType == DeepLinkEnum.LEDGER.toString() || upperType == DeepLinkEnum.REDEEM.toString()
                            || upperType == DeepLinkEnum.ONBOARDING.toString()
                            || upperType == DeepLinkEnum.MAGIC_RECEIPTS.toString() -> {
                        // SWAGO and INVITE map to Home's push codes 21 and 22 and LEDGER, ONBOARDING, REDEEM,
                        // SHOPTAB and MAGIC_RECEIPTS map to fixed numbers, so HomeActivity must
                        // accept these same values as tab keys. WATCH matches none and yields 0.
                        val tabIdToLaunch = when {
                            // The result is either a navigation resource id or a PUSHTYPE code, so
                            // HomeActivity receives both kinds through the same tab value.
                            // ignoreCase has no effect here because upperType is already upper
                            // case.
                            upperType.equals(DeepLinkEnum.ANSWER.toString(), true) -> R.id.navigation_answer_tab
                            upperType.equals(DeepLinkEnum.HOMETAB.toString(), true) -> R.id.nav_home
                            upperType.equals(DeepLinkEnum.SWAGO.toString(), true) -> PUSHTYPE.SWAGO_GAME
                            upperType.equals(DeepLinkEnum.LEDGER.toString(), true) -> PUSHTYPE.LEDGER
                            upperType.equals(DeepLinkEnum.ONBOARDING.toString(), true) -> PUSHTYPE.ONBOARDING
                            upperType.equals(DeepLinkEnum.REDEEM.toString(), true) -> PUSHTYPE.REDEEM
                            upperType.equals(DeepLinkEnum.SHOPTAB.toString(), true) -> PUSHTYPE.SHOP_TAB
                            upperType.equals(DeepLinkEnum.INVITE.toString(), true) -> PUSHTYPE.INVITE
                            upperType.equals(DeepLinkEnum.MAGIC_RECEIPTS.toString(), true) -> PUSHTYPE.MAGIC_RECEIPT
                            upperType.equals(DeepLinkEnum.TAPJOY.toString(), true) -> PUSHTYPE.TAPJOY
                            else -> 0
                        }

                        // Whatever the target, this group uses the shop extra keys with sub-tab 0,
                        // the same pair that PLAY sends.
                        if (topActivity is HomeActivity) {
                            topActivity.setPushSelectedTab(
                                tabIdToLaunch,
                                0
                            )
                        } else {
                            val intent = Intent(topActivity, HomeActivity::class.java)
                            intent.putExtra("tab_key_shop", tabIdToLaunch)
                            intent.putExtra("tab_shop", 0)
                            topActivity.startActivity(intent)
                        }
                    }

                    // SETTING
                    upperType == DeepLinkEnum.SETTING.toString() -> {
                        // Re-reads the current activity into a local that shadows the outer
                        // topActivity. The value 123 is passed unchanged to
                        // GlobalUtility.goToAppSettings.
                        val topActivity = SBmobileApplication.getInstance().currentActivity!!
                        GlobalUtility.goToAppSettings(topActivity, 123)
                    }

                    // Opens the same destination as OFFER, with the same id mapping, and adds
                    // key_revu false and key_is_placement_group true so the detail fragment can
                    // tell the two routes apart.
                    upperType == DeepLinkEnum.OFFER_DETAIL_SCREEN_GROUP.toString() -> {
                        analyticsService.trackEvent("Discover_select_push")
                        val intent = Intent(topActivity, HomeActivity::class.java)
                        val nestedBundle = Bundle()
                        nestedBundle.putInt("NAVIGATE_NAVCONTROLLER_FRAGMENT", R.id.commonOfferDetailFragment)
                        nestedBundle.putString("key_offer_placement_id", bundle.getString("id"))
                        nestedBundle.putBoolean("key_revu", false)
                        nestedBundle.putBoolean("key_is_placement_group", true)
                        intent.putExtras(nestedBundle)
                        topActivity.startActivity(intent)
                    }

                    upperType == DeepLinkEnum.TAPJOY.toString() -> {
                        val intent = Intent(topActivity, HomeActivity::class.java)
                        val nestedBundle = Bundle()
                        nestedBundle.putInt("NAVIGATE_NAVCONTROLLER_FRAGMENT", R.id.commonOfferDetailFragment)
                        nestedBundle.putString("key_offer_placement_id", bundle.getString("id"))
                        nestedBundle.putBoolean("key_revu", false)
                        nestedBundle.putBoolean("key_is_placement_group", true)
                        intent.putExtras(nestedBundle)
                        topActivity.startActivity(intent)
                    }

                }
            }
        }
    }

    /** The older discover page's TrialPay channel, opened in the in-app web view over the current activity. */
    fun launchTrialPeriod() = launchChannel(OfferChannelConstant.TRIAL_PAY_URL, R.string.lbl_trial_pay_msg)

    /** The older discover page's Revenue Universe channel, opened the same way. */
    fun launchRevU() = launchChannel(OfferChannelConstant.REVU_URL, R.string.lbl_rev_u_msg)

    /**
     * Resolves the title through the current activity's resources and passes it with the URL and a
     * false flag to InAppWebView.start. With no current activity the !! throws before anything
     * opens.
     */
    private fun launchChannel(url: String, titleRes: Int) {
        val topActivity = SBmobileApplication.getInstance().currentActivity!!
        InAppWebView.start(topActivity, false, url, topActivity.getString(titleRes))
    }
}
