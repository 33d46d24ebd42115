package unnamed

/** The site counters shown in the entry intro: members and gift cards redeemed. */
data class EntryCounters(
    val members: Long,
    val giftCards: Long,
)
