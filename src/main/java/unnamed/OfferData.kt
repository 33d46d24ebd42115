/*
 * Holds one offer as an immutable value with generated equality and copy; every field has a
 * default, so an instance can be built from any subset of values.
 */
package unnamed

import com.teltelin.core.networking.model.response.GameDetailInfo as GameDetail

/**
 * Only goals is non-nullable; thingsToKnow defaults to an empty list yet may be set to null.
 */
data class OfferData(
    val id: Int? = null,
    val disclaimer: String? = null,
    val goals: ArrayList<GameGoal> = arrayListOf(),
    val image: String? = null,
    val placementId: Int? = null,
    val totalEarned: Int? = null,
    val header: String? = null,
    val daysToComplete: Int? = null,
    val copy: String? = null,
    val thingsToKnow: ArrayList<String>? = arrayListOf(),
    val new: Boolean? = null,
    val endDate: Long? = null,
    val payoutAmount: Int? = null,
    val link: String? = null,
    val subHeader: String? = null,
    val skipOtpVerification: Boolean? = null,
    val requireVerification: Boolean? = null,
    val swagup: MerchantSwagUp? = null,
    val gameDetailInfo: GameDetail? = null,
    val impressionScript: String? = null,
    val funnelID: String? = null,
    val externalAppID: String? = null,
)
