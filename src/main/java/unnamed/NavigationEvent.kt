package unnamed

/** Where a SwagUp's call to action leads (see [SwagUpsViewModel]). */
sealed class NavigationEvent {
    data class TabSwitchEvent(val tab: BottomNavTab) : NavigationEvent()

    data class MerchantDetailEvent(val merchantId: String) : NavigationEvent()

    data class OfferDetailEvent(val placementId: String) : NavigationEvent()

    data class OpenWebViewEvent(val url: String) : NavigationEvent()
}
