package unnamed

/** The entries of the shop tab's "more ways to save" overlay. */
enum class MoreWaysToSaveItem {
    GIFT_CARDS,
    SCAN_AND_EARN,
    PRESCRIPTIONS
}
