/*
 * Sealed set of promotion navigation targets, so an exhaustive `when` can cover every case;
 * targets without data are objects, and the rest carry what they need.
 */
package com.teltelin.swagbucksmobile.view.home.home.promotions

sealed class PromotionDestination {
    /**
     * Callers may pass only the URL, because the title has a default.
     */
    data class PromotionsToWebview(val fragmentUrl: String, val title: String = "") : PromotionDestination()
    data object Swago : PromotionDestination()
    data object GameTournaments : PromotionDestination()
    data object Swagups : PromotionDestination()
    data object Tapjoy : PromotionDestination()
    data object TeamChallenge : PromotionDestination()
    data class SwagoCongrats(val amount: Int) : PromotionDestination()
    data class AppsflyerDeepLink(val deepLink: String) : PromotionDestination()
}
