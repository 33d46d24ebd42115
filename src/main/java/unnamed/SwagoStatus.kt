package unnamed

/**
 * Where the member stands in the current Swago (bingo) game, as the promotions section resolves it
 * and the home banner shows it.
 */
enum class SwagoStatus {
    UNAVAILABLE,
    PRE_REGISTER,
    PLAY_NOW,
    LIVE,
    COMPLETED,
    CLAIMED,
}

/** The home screen's name for the same state. */
typealias SwagoState = SwagoStatus
