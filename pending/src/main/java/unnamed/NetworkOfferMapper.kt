/*
 * Converts network response models into the app's offer types field by field. Nested offers and
 * goals are mapped item by item with these same functions, and null lists stay null.
 */
package unnamed

import com.teltelin.core.networking.model.response.NetworkFirstGameOfferResponse
import com.teltelin.core.networking.model.response.NetworkOffer
import com.teltelin.core.networking.model.response.NetworkOfferGoal
import com.teltelin.core.networking.model.response.NetworkOfferResponse

fun NetworkFirstGameOfferResponse.toFirstGameOffer(): FirstGameOffer =
    FirstGameOffer(
        isMobileGamesFlow = isMobileGamesFlow,
        postRegPath = postRegPath,
    )

/**
 * Private, so goals are converted only as part of toOffer.
 */
private fun NetworkOfferGoal.toOfferGoal(): OfferGoal = OfferGoal(
    description = description,
    payout = payout,
    formattedPayout = formattedPayout,
    isCompleted = isCompleted,
)

fun NetworkOfferResponse.toOfferResponse(): OfferWall = OfferWall(
    responseCode = responseCode,
    totalCount = totalCount,
    offers = offers?.map { networkOffer ->
        networkOffer.toOffer()
    }
)

fun NetworkOffer.toOffer(): Offer = Offer(
    header = header,
    subHeader = subHeader,
    image = image,
    disclaimer = disclaimer,
    linkOutOfApp = linkOutOfApp,
    isEnabled = isEnabled,
    placementID = placementID,
    startDate = startDate,
    payoutAmount = payoutAmount,
    payout = payout,
    link = link,
    endDate = endDate,
    goals = goals?.map { networkOfferGoal ->
        networkOfferGoal.toOfferGoal()
    },
    thingsToKnow = thingsToKnow,
    impressionScript = impressionScript,
    funnelID = funnelID,
)
