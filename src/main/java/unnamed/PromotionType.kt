package unnamed

/**
 * The promotion paths the app handles itself; any other path of a promotion card must be a web
 * address. The codes are the site paths of these pages (see [Route]).
 */
enum class PromotionType(val code: String) {
    SWAGO("/swago"),
    SWAGUPS("/mybonus"),
    GAMES_TOURNAMENTS("/games/tournaments"),
    TEAM_CHALLENGE("/team-challenge"),
    TAPJOY("/tapjoy"),
}
