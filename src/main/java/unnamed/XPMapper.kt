package unnamed

import com.teltelin.core.networking.model.response.NetworkXPInfoResponse
import com.teltelin.core.networking.model.response.NetworkXPRedeemResponse

/** A missing list of levels or winners maps to an empty one. */
fun NetworkXPInfoResponse.toUserData(): UserData =
    UserData(levels = levels.orEmpty(), winner = recent.orEmpty())

/** A card has a prize only when the reply says it won; the award becomes the prize. */
fun NetworkXPRedeemResponse.toXPRedeem(): XPRedeem =
    XPRedeem(
        hasPrize = won == true,
        prize = award?.let { XPRedeem.Prize(it.type, it.value) },
        amount = amount,
        displayValues = displayValues.orEmpty()
    )
