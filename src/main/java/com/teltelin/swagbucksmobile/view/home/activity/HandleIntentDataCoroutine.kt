/*
 * Turns navigation extras on the activity's intent into navigation once onboarding has completed.
 * Each group of extras is read, then removed from the intent, then acted on, so a later pass over
 * the same intent does not navigate again. The blocks run in a fixed order, and several can fire
 * for one intent. An earlier block can remove keys that a later block checks.
 */
package com.teltelin.swagbucksmobile.view.home.activity

import androidx.core.os.bundleOf
import com.teltelin.swagbucksmobile.R

suspend fun HomeActivity.handleIntentData() {
    // Suspends until onboardingCompleted completes, so no extra is read or removed before then.
    onboardingCompleted.await()
    if (intent.hasExtra("NAVIGATE_NAVCONTROLLER_FRAGMENT")) {
        val fragmentId =
            intent.getIntExtra("NAVIGATE_NAVCONTROLLER_FRAGMENT", R.id.nav_home)
        val couponOfferId = intent.getStringExtra("key_offer_placement_id")
        val searchKeyword = intent.getStringExtra("keyword")
        intent.removeExtra("NAVIGATE_NAVCONTROLLER_FRAGMENT")
        intent.removeExtra("key_offer_placement_id")
        intent.removeExtra("keyword")

        // A coupon offer id wins over a search keyword, which wins over the plain fragment id. For
        // example, with both an offer and a keyword present, the offer detail opens.
        when {
            couponOfferId != null -> {
                navController.navigate(
                    R.id.commonOfferDetailFragment, bundleOf(
                        "key_offer_placement_id" to couponOfferId,
                        "key_revu" to "RevU"
                    )
                )
            }
            searchKeyword != null -> {
                navController.navigate(R.id.search_fragment, bundleOf("keyword" to searchKeyword))
            }
            else -> {
                navController.navigate(fragmentId)
            }
        }
    }
    if (intent.hasExtra("currentTab")) {
        val currentTab = intent.getIntExtra("currentTab", -1)
        intent.removeExtra("currentTab")
        // Values other than 1 to 4, including the -1 default, select no tab.
        when (currentTab) {
            1 -> navigationViewModel.selectTab(R.id.nav_shop)
            2 -> navigationViewModel.selectTab(R.id.navigation_answer_tab)
            3 -> navigationViewModel.selectTab(R.id.navigation_discover_tab)
            4 -> navigationViewModel.selectTab(R.id.navigation_play)
        }
    }
    if (intent.hasExtra("nav_tab")) {
        intent.removeExtra("nav_tab")
        // If url is absent, the survey web view receives a null deep-link entry.
        val jsonString = intent.getStringExtra(
            "url"
        )
        intent.removeExtra(
            "url"
        )
        navController.navigate(
            R.id.action_global_surveyWebViewFragment,
            bundleOf("NAVIGATE_CAPACITOR_DEEPLINK" to jsonString)
        )
    }
    if (intent.getBooleanExtra(
            "tab_key_discover",
            false
        )
    ) {
        val value = intent.getIntExtra("tab_discover", -1)
        intent.removeExtra("tab_key_discover")
        intent.removeExtra("tab_discover")
        setPushSelectedTab(R.id.navigation_discover_tab, value)
    }
    if (intent.hasExtra("tab_key_answer")) {
        val value = intent.getIntExtra("tab_key_answer", -1)
        val idValue = intent.getIntExtra("answer_tab", -1)
        // This block also removes tab_shop_prescription. If tab_key_shop is present too, the shop
        // block below then skips, and the later tab_key_shop block handles it.
        val prescription = intent.getIntExtra("tab_shop_prescription", -1)
        intent.removeExtra("tab_key_answer")
        intent.removeExtra("answer_tab")
        intent.removeExtra("tab_shop_prescription")
        // Only an explicit 0 proceeds; the -1 default from a missing extra does not.
        if (prescription == 0) {
            setPushSelectedTab(value, idValue)
        }
    }
    // Removes the shop keys after reading them, so the later tab_key_shop block does not run for
    // the same intent.
    if (intent.hasExtra("tab_key_shop") &&
        intent.hasExtra("tab_shop_prescription")
    ) {
        val value = intent.getIntExtra("tab_key_shop", -1)
        val idValue = intent.getIntExtra("tab_shop", -1)
        val prescription = intent.getIntExtra("tab_shop_prescription", -1)
        intent.removeExtra("tab_key_shop")
        intent.removeExtra("tab_shop")
        intent.removeExtra("tab_shop_prescription")
        if (prescription == 0) {
            setPushSelectedTab(value, idValue)
        }
    }
    if (intent.getBooleanExtra(
            "tab_key_magic_receipts",
            false
        )
    ) {
        setPushSelectedTab(R.id.nav_magic_receipts, 0)
        intent.removeExtra("tab_key_magic_receipts")
    }
    // Runs when tab_key_shop is still present, that is, when no prescription extra came with it.
    if (intent.hasExtra("tab_key_shop")) {
        val value = intent.getIntExtra("tab_key_shop", -1)
        intent.removeExtra("tab_key_shop")
        val idValue = intent.getIntExtra("tab_shop", -1)
        setPushSelectedTab(value, idValue)
    }
    // With tab_key_play present, a fixed push tab is selected and handleDeepLinkExtras is skipped;
    // otherwise only handleDeepLinkExtras runs here.
    if (intent.hasExtra("tab_key_play")) {
        intent.removeExtra("tab_key_play")
        setPushSelectedTab(29, 0)
    } else {
        handleDeepLinkExtras()
    }
}
