/*
 * Holds one game offer's display text, payout, schedule, goals and verification flags as a
 * Java-serializable data class. Its clone builds on copy(), giving fresh attribute, goal,
 * things-to-know and per-goal completions lists, while swagup and gameDetailInfo stay shared with
 * the original.
 */
package unnamed

import com.teltelin.core.networking.model.response.GameDetailInfo as GameDetail
import java.io.Serializable

/**
 * Only constructor properties enter the generated equals, hashCode, toString and copy; every one
 * has a default, so an offer can be built with no arguments.
 */
data class GameOffer(
    val id: Int? = null,
    var disclaimer: String? = null,
    var attributes: ArrayList<String>? = arrayListOf(),
    var goals: ArrayList<GameGoal> = arrayListOf(),
    var image: String? = null,
    var placementId: Int? = null,
    var totalEarned: Int? =  null,
    var subheader: String? = null,
    var header: String? = null,
    var payout: Int? =  null,
    var impressionScript: String? = null,
    var funnelID: String? =  null,
    var daysToComplete: Int? = null,
    var copy: String? = null,
    var modalButtonText: String? = null,
    var thingsToKnow: ArrayList<String>? = arrayListOf(),
    var hot: Boolean? =  null,
    var impressions: Int? = null,
    var new: Boolean? =  null,
    var linkOutOfApp: String? = null,
    var shareLink: String? = null,
    var enabled: Boolean? =  null,
    var endDate: Long? = null,
    var payoutAmount: Int? = null,
    var suppressX: Boolean? =  null,
    var showUpTo: Boolean? = null,
    var link: String? = null,
    var subHeader: String? = null,
    var startDate: Long? = null,
    var skipOtpVerification: Boolean? =  null,
    var requireVerification: Boolean? =  null,
    var swagup: MerchantSwagUp? = null,
    var gameDetailInfo: GameDetail? = null,
    var externalAppID: String? = null,
) : Serializable, Cloneable {
    /**
     * Declared in the body, so two offers differing only here are equal, and a plain copy() resets
     * it to false.
     */
    var requireOTP: Boolean = false

    // Copies the mutable lists; requireOTP is not part of copy(), so it is carried over by hand.
    public override fun clone(): GameOffer = copy(
        attributes = attributes?.let { ArrayList(it) },
        goals = goals.map { it.copy(completions = ArrayList(it.completions)) }
            .let { ArrayList(it) },
        thingsToKnow = thingsToKnow?.let { ArrayList(it) }
    ).apply { requireOTP = this@GameOffer.requireOTP }

}
