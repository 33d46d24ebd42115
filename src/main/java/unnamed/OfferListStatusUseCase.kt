package unnamed

import com.teltelin.core.shared.Resource
import com.teltelin.modules.shared.PreferencesStore
import javax.inject.Inject

/** Puts an in-store offer on the member's list or takes it off (apm-83, action "add"/"remove"). */
class OfferListStatusUseCase @Inject constructor(
    private val networkDataSource: NetworkDataSource,
    private val preferencesStore: PreferencesStore
) {
    suspend fun addOffer(offer: InstoreOffer): Result<Unit> = update(offer, "add")

    suspend fun removeOffer(offer: InstoreOffer): Result<Unit> = update(offer, "remove")

    private suspend fun update(offer: InstoreOffer, action: String): Result<Unit> {
        val token = preferencesStore.getString("token")
        return when (val result = networkDataSource.addOrRemoveInstoreOffer(token, offer.offerID, action)) {
            is Resource.Success -> Result.success(Unit)
            is Resource.Error -> Result.failure(Exception(result.message.orEmpty()))
        }
    }
}
