package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads the member's SwagUps (apm-121) with the stored session token, asking for the expiry as a
 * timestamp as the store page's call does (the readers count days from it in epoch ms); a card's
 * title is the SwagUp's amount (the bonus dialog's "XX SB Bonus", the merchant page's
 * swagUpDiscount), its description the SwagUp's terms. The last good list is kept and answered
 * again until [invoke] is called with forceUpdate, or a load fails.
 */
@Singleton
class GetSwagUpDataUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferenceManager: AppPreferenceManager,
) {
    private var cached: List<MenuItemData>? = null

    suspend operator fun invoke(forceUpdate: Boolean = false): ResultWrapper {
        val kept = cached
        if (!forceUpdate && kept != null) return ResultWrapper.SwagUpSuccess(kept)
        val body: Map<String, Any> = mapOf("token" to preferenceManager.getString("token").orEmpty(), "useTimestampDate" to true)
        return when (val result = networkDataSource.getSwagUps(body)) {
            is Resource.Success -> {
                if (result.data.success == false) {
                    cached = null
                    ResultWrapper.SwagUpFailure(null)
                } else {
                    val swagUps = result.data.swagups.orEmpty().map {
                        MenuItemData(swagUpId = it.id, ctaUrl = it.ctalink, status = it.status, category = it.tag, title = it.amount,
                            expiryTime = it.expires, description = it.terms)
                    }
                    cached = swagUps
                    ResultWrapper.SwagUpSuccess(swagUps)
                }
            }

            is Resource.Error -> {
                cached = null
                ResultWrapper.SwagUpFailure(result.message)
            }
        }
    }
}
