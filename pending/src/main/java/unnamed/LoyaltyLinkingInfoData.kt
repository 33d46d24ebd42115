/*
 * Holds the loyalty-linking settings for one merchant: its IDs, whether linking is enabled, and
 * the image, link and tutorial texts.
 */
package unnamed

data class LoyaltyLinkingInfoData(
    val bgImageURL: String,
    val blinkMerchantID: Int,
    val loyaltyAccountMerchantID: Int,
    val loyaltyLinkingEnabled: Boolean,
    val registrationLink: String,
    val tutorialText1: String,
    val tutorialText2: String
)
