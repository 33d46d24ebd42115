package unnamed

/**
 * Where a push message or deep link sends the member inside the home screen; the name travels as
 * the "deeplink_destination" string of the intent's "deeplink" bundle (see DeepLinkRouter).
 */
enum class DeepLinkDestination {
    DISCOVER,
    TAPJOY,
    ANSWER,
    INVITE,
    PLAY,
    SWAGO,
    LEDGER,
    MAGIC_RECEIPTS,
    ONBOARDING,
    HOME,
    MY_REWARDS,
    SHOP,
    REDEEM,
    SWAGCODE,
    OFFER_DETAIL,
    SEARCH,
    SETTINGS,
}
