/*
 * Maps deep-link short codes to app destinations. Each route lists path strings. Routes without an
 * argument match only an exact path, routes with one match any code that starts with a listed
 * path, and SETTINGS matches a regular expression instead. matchesAnyPath tries every route in
 * declaration order. getArgument pulls an argument from a code only for the two routes that
 * override it.
 */
package unnamed

enum class Route(
    private val paths: Array<String>,
    val holdsArgument: Boolean = false
) {
    HOME(paths = arrayOf("/", "/home")),
    SURVEYS(paths = arrayOf("/surveys")),
    GAMES(paths = arrayOf("/games")),
    SHOP(paths = arrayOf("/shop", "/shop-featured")),
    DISCOVER(paths = arrayOf("/discover")),
    MAGIC_RECEIPTS(paths = arrayOf("/shop/in-store", "/grocery-receipts", "/receipts")),

    /**
     * The pattern's group captures the text after Group= up to the next slash, for example abc in
     * /offer?Group=abc/x.
     */
    OFFER_GAME_DETAIL(paths = arrayOf("/offer?Group=", "/offer/Group="), holdsArgument = true) {
        override fun getArgument(shortCode: String): String? =
            "Group=([^/]+)".toRegex().extractFirstGroup(shortCode)
    },

    /**
     * A code such as /shop?Id=42 matches here by prefix but not SHOP, which needs an exact path.
     */
    MERCHANT_DETAIL(paths = arrayOf("/shop?Id="), holdsArgument = true) {
        override fun getArgument(shortCode: String): String? =
            "Id=([^/]+)".toRegex().extractFirstGroup(shortCode)
    },

    SWAGO(paths = arrayOf("/swago")),
    INVITE_REFERRALS(paths = arrayOf("/invite")),
    SWAG_UP_BONUSES(paths = arrayOf("/mybonus")),
    DAILY_POLL(paths = arrayOf("/polls")),
    TEAM_CHALLENGE(paths = arrayOf("/team-challenge")),
    /**
     * Matches by prefix, yet getArgument returns null because it has no override.
     */
    TOURNAMENTS(paths = arrayOf("/games/tournaments?tid="), holdsArgument = true),
    REDEEM(paths = arrayOf("/universal-rewards")),
    REWARDS(paths = arrayOf("/rewards")),
    MY_GIFT_CARDS(paths = arrayOf("/myrewards")),
    BLOG(paths = arrayOf("/blog")),
    COLLECTOR_BILLS(paths = arrayOf("/account/collector-bills")),
    SHOPPING_DEAL(paths = arrayOf("/shop/deals")),
    SHOPPING_TRAVEL(paths = arrayOf("/shop/stores/12/travel-vacations")),
    PRESCRIPTIONS(paths = arrayOf("/prescriptions")),
    SHOPPING_PROMOTIONS(paths = arrayOf("/shop/promo/")),
    /**
     * Without an argument, this route needs the whole query string exactly.
     */
    ALL_ACTIVITIES(paths = arrayOf("/community-feed?activity=all&days=1&type=most-clicked")),
    DISCOVER_FINANCE(paths = arrayOf("/discover/personal-finance")),
    DISCOVER_EXPLORE(paths = arrayOf("/discover/explore")),
    DISCOVER_SIGN_UPS(paths = arrayOf("/discover/sign-ups")),
    CHARITIES(paths = arrayOf("/discover/charities")),
    DISCOVER_TECH_DEALS(paths = arrayOf("/discover/tech-deals")),
    SWAG_STAKES(paths = arrayOf("/swagstakes")),

    /**
     * The listed path is not used for matching, because isEqualTo is overridden. The regex accepts
     * names of letters, digits, underscores or hyphens, so /profile/ab_1?tab=settings matches but
     * /profile/a.b?tab=settings does not.
     */
    SETTINGS(
        paths = arrayOf("/profile/{swagname}?tab=settings"),
        holdsArgument = true
    ) {
        override fun isEqualTo(shortCode: String): Boolean =
            Regex("^/profile/([a-zA-Z0-9_-]+)\\?tab=settings\$").matches(shortCode)
    },

    LEDGER(paths = arrayOf("/account/summary")),
    TAPJOY(paths = arrayOf("/tapjoy"));

    open fun getArgument(shortCode: String): String? = null

    // Routes with an argument match by prefix, the others need an exact path.
    open fun isEqualTo(shortCode: String): Boolean {
        // For example, /home matches HOME but /home/x matches no exact route.
        return if (!holdsArgument) {
            paths.contains(shortCode)
        } else {
            paths.any {
                shortCode.startsWith(it)
            }
        }
    }

    companion object {
        /**
         * Returns true as soon as any route accepts the code, checking routes in declaration
         * order.
         */
        fun matchesAnyPath(shortCode: String): Boolean {
            return Route.entries.any { it.isEqualTo(shortCode) }
        }
    }
}
