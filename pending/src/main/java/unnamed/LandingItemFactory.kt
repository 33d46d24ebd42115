/*
 * Turns the keys in Constants.INCLUDED_LANDING_ITEMS into onboarding pages, with one
 * OnboardingPageItem per key in the same order, so duplicate keys yield duplicate pages. For each
 * key, getLandingItems checks the PROJECT_ELEVATE feature flag and hands the key to either the
 * elevated mapper or the legacy mapper. Both mappers recognise the same six keys. They differ in
 * their drawable and string resources and in what availableColors holds: ARGB color values from
 * ColorTokens.palette in the elevated set, and R.color resource ids in the legacy set.
 */
package unnamed

import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.Features

@Suppress("MagicNumber")
object LandingItemFactory {
    /**
     * Returns the filled mutable list typed as a List, and an empty key list gives an empty
     * result.
     */
    fun getLandingItems(): List<OnboardingPageItem> = mutableListOf<OnboardingPageItem>().apply {
        // A null list throws NullPointerException here, and a null key throws one at the !! in
        // whichever branch is chosen.
        Constants.INCLUDED_LANDING_ITEMS!!.forEach {
            // The feature flag is read again for every key rather than once for the whole list.
            add(
                if (FeatureFlag.hasFeature(Features.PROJECT_ELEVATE)) {
                    getLandingItemElevated(it!!)
                } else {
                    getLandingItemLegacy(it!!)
                },
            )
        }
    }

    /**
     * Every recognised key gets the same availableColors, the full ColorTokens palette converted
     * to ARGB ints, and only the image, title and body resources change per key.
     */
    private fun getLandingItemElevated(item: String) =
        when (item) {
            "play" -> OnboardingPageItem(
                image = R.drawable.img_onboarding_play,
                altTextResource = R.string.onboarding_title_play,
                bodyTextResource = R.string.onboarding_text_play,
                availableColors = ColorTokens.palette.colors().map { it.toArgb() },
            )
            "shop" -> OnboardingPageItem(
                image = R.drawable.img_onboarding_shop,
                altTextResource = R.string.onboarding_title_shop,
                bodyTextResource = R.string.onboarding_text_shop,
                availableColors = ColorTokens.palette.colors().map { it.toArgb() },
            )
            "offers" -> OnboardingPageItem(
                image = R.drawable.img_onboarding_offers,
                altTextResource = R.string.onboarding_title_offers,
                bodyTextResource = R.string.onboarding_text_offers,
                availableColors = ColorTokens.palette.colors().map { it.toArgb() },
            )
            "browsing" -> OnboardingPageItem(
                image = R.drawable.img_onboarding_browsing,
                altTextResource = R.string.onboarding_title_browsing,
                bodyTextResource = R.string.onboarding_text_browsing,
                availableColors = ColorTokens.palette.colors().map { it.toArgb() },
            )
            "surveys" -> OnboardingPageItem(
                image = R.drawable.img_onboarding_surveys,
                altTextResource = R.string.onboarding_title_surveys,
                bodyTextResource = R.string.onboarding_text_surveys,
                availableColors = ColorTokens.palette.colors().map { it.toArgb() },
            )
            "dailyRewards" -> OnboardingPageItem(
                image = R.drawable.img_onboarding_dailyrewards,
                altTextResource = R.string.onboarding_title_dailyRewards,
                bodyTextResource = R.string.onboarding_text_dailyRewards,
                availableColors = ColorTokens.palette.colors().map { it.toArgb() },
            )
            else -> {
                // An unrecognised key, including a case mismatch such as "Play", is logged and
                // still produces a page instead of being skipped, so the page count matches the
                // key count.
                Logger.d("LANDING ITEM: ILLEGAL STATE DETECTED!")
                // Zero stands for no resource on Android, so this page carries no real image or
                // text.
                OnboardingPageItem(
                    image = 0,
                    altTextResource = 0,
                    bodyTextResource = 0,
                    availableColors = ColorTokens.palette.colors().map { it.toArgb() },
                )
            }
        }

    /**
     * Legacy pages use numbered resources, onboarding_img0 to onboarding_img5 with matching title
     * and text strings. Here availableColors always holds two R.color ids: a start and end pair
     * for "play", and the same id twice for the other keys.
     */
    private fun getLandingItemLegacy(item: String) = when (item) {
        "play" -> OnboardingPageItem(
            image = R.drawable.onboarding_img0,
            altTextResource = R.string.onboarding_title0,
            bodyTextResource = R.string.onboarding_text0,
            availableColors = listOf(
                R.color.color_ob_linear_gradients_start,
                R.color.color_ob_linear_gradients_end,
            ),
        )
        "browsing" -> OnboardingPageItem(
            image = R.drawable.onboarding_img1,
            altTextResource = R.string.onboarding_title1,
            bodyTextResource = R.string.onboarding_text1,
            availableColors = listOf(R.color.theme_color_g, R.color.theme_color_g),
        )
        "surveys" -> OnboardingPageItem(
            image = R.drawable.onboarding_img2,
            altTextResource = R.string.onboarding_title2,
            bodyTextResource = R.string.onboarding_text2,
            availableColors = listOf(
                R.color.color_ob_surveys,
                R.color.color_ob_surveys,
            ),
        )
        "shop" -> OnboardingPageItem(
            image = R.drawable.onboarding_img3,
            altTextResource = R.string.onboarding_title3,
            bodyTextResource = R.string.onboarding_text3,
            availableColors = listOf(
                R.color.landing_shop_gradient,
                R.color.landing_shop_gradient,
            ),
        )
        "offers" -> OnboardingPageItem(
            image = R.drawable.onboarding_img4,
            altTextResource = R.string.onboarding_title4,
            bodyTextResource = R.string.onboarding_text4,
            availableColors = listOf(
                R.color.color_ob_offers,
                R.color.color_ob_offers,
            ),
        )
        "dailyRewards" -> OnboardingPageItem(
            image = R.drawable.onboarding_img5,
            altTextResource = R.string.onboarding_title5,
            bodyTextResource = R.string.onboarding_text5,
            availableColors = listOf(
                R.color.color_ob_daily_rewards,
                R.color.color_ob_daily_rewards,
            ),
        )
        else -> {
            // The legacy fallback also uses zero resource ids but borrows the daily rewards color
            // pair.
            Logger.d("LANDING ITEM: ILLEGAL STATE DETECTED!")
            OnboardingPageItem(
                image = 0,
                altTextResource = 0,
                bodyTextResource = 0,
                availableColors = listOf(
                    R.color.color_ob_daily_rewards,
                    R.color.color_ob_daily_rewards,
                ),
            )
        }
    }
}
