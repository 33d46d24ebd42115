package unnamed

/**
 * One card of the home promotions row, read from the PROMOTIONS_DATA setting: its image and the
 * path (a [PromotionType] code or a web address) that a tap opens.
 */
data class Promotion(
    val icon: String,
    val url: String,
)
