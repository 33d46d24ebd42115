package unnamed

import javax.inject.Inject

/**
 * Adds offers to and removes them from the offer list through [HomeMagicReceiptsRepository].
 */
class ModifiyOfferListStatusUseCase @Inject constructor(
    private val homeMagicReceiptsRepository: HomeMagicReceiptsRepository
) {

    /**
     * add passes false and remove passes true as the flag; both return the repository's Result
     * unchanged.
     */
    suspend fun add(offer: InstoreOffer): Result<Boolean> {
        return homeMagicReceiptsRepository.updateOffer(offer.readOfferID(), false)
    }

    suspend fun remove(offer: InstoreOffer): Result<Boolean> {
        return homeMagicReceiptsRepository.updateOffer(offer.readOfferID(), true)
    }
}
