package unnamed

/** The swagcode screen's name for the redemption outcome that the repository returns. */
typealias RedeemResponse = SwagCodeResult
