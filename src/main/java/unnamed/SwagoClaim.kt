package unnamed

/** The result of a Swago claim (apm-112): the Swag Bucks awarded. */
data class SwagoClaim(val sbAward: Int)
