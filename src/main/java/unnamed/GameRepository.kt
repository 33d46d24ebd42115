package unnamed

import com.teltelin.core.networking.model.response.Goals
import com.teltelin.core.networking.model.response.Offer
import com.teltelin.core.networking.model.response.SwagUpInfo
import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/**
 * The game offers of the Play tab (apm-140), one page at a time.
 */
class GameRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    /** All categories: the list is narrowed by [filterId] and ordered by [sortId] only. */
    suspend fun getGames(
        token: String,
        page: Int,
        pageSize: Int,
        placementType: Int,
        filterId: Int,
        sortId: Int
    ): Resource<List<GameOffer>> {
        val userAgent = preferencesStore.getString("pref_key_user_agent", System.getProperty("http.agent") ?: "")
        return when (val result = networkDataSource.getGameOffers(token, placementType, page, pageSize, filterId, sortId, 0, userAgent)) {
            is Resource.Error -> Resource.error(result.message, null, result.code)
            is Resource.Success -> Resource.success(result.data.offers.map { it.toGameOffer() })
        }
    }

    /**
     * The first page of game offers the games onboarding picks from (apm-140, no filter or sort).
     * apm-140 takes no suggest/verification fields, so those two arguments are not sent.
     */
    suspend fun getOnboardingOffers(
        token: String,
        page: Int,
        limit: Int,
        placementId: Int,
        isSuggestOffers: Int,
        isVerificationRequired: Int
    ): Resource<List<GameOffer>> = getGames(token, page, limit, placementId, 0, 0)
}

fun Offer.toGameOffer(): GameOffer = GameOffer(
    id = id, disclaimer = disclaimer, attributes = attributes, goals = goals.mapTo(ArrayList()) { it.toGameGoal() },
    image = image, placementId = placementId, totalEarned = totalEarned, subheader = subheader, header = header,
    payout = payout, impressionScript = impressionScript, funnelID = funnelID, daysToComplete = daysToComplete,
    copy = copy, modalButtonText = modalButtonText, thingsToKnow = thingsToKnow, hot = hot, impressions = impressions,
    new = new, linkOutOfApp = linkOutOfApp, shareLink = shareLink, enabled = enabled, endDate = endDate,
    payoutAmount = payoutAmount, suppressX = suppressX, showUpTo = showUpTo, link = link, subHeader = subHeader,
    startDate = startDate, skipOtpVerification = skipOtpVerification, requireVerification = requireVerification,
    swagup = swagup?.toMerchantSwagUp(), gameDetailInfo = gameDetailInfo, externalAppID = externalAppID,
).also { it.requireOTP = requireOTP }

private fun Goals.toGameGoal(): GameGoal = GameGoal(
    goalGroupID = goalGroupID, description = description, formattedPayout = formattedPayout, completed = completed,
    totalEarned = totalEarned, payout = payout, completions = completions, daysRemaining = daysRemaining,
    useDaysRemaining = useDaysRemaining
)

private fun SwagUpInfo.toMerchantSwagUp(): MerchantSwagUp = MerchantSwagUp(
    swagupID = swagupID, endDate = endDate,
    extraFields = extraFields?.map { MerchantSwagUp.ExtraField(it.dataType, it.value) },
    activityCompletions = activityCompletions, activate = activate
)
