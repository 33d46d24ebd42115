package unnamed

/** The receipt offer chosen for a manual review: its upload offer id, or -1 when none is chosen. */
interface ReviewSelection {
    fun selectedOfferId(): Int
}
