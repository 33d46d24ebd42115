/*
 * Decides which game-offer filter an offer belongs to by fetching two filtered offer lists at the
 * same time and checking whether the offer's id is in each. Both fetches run as children of one
 * coroutineScope, so if either fails the other is cancelled and the failure leaves invoke.
 * Continue-playing membership wins over recently-viewed, and an offer in neither list gets the
 * all-games filter id.
 */
package unnamed

import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager
import com.teltelin.swagbucksmobile.viewmodel.GameOfferFilter
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class FindGameFilterIdUseCase @Inject constructor(
    private val repository: GameOffersRepository,
    private val prefManager: AppPreferenceManager
) {

    suspend operator fun invoke(offer: GameOffer2): Int? = coroutineScope {
        // A missing token falls back to an empty string instead of ending the call early.
        val token = prefManager.getString("token") ?: ""

        val continuePlayingDeferred = async {
            val resource =
                repository.getGameOffers(
                    token, 1, 100, 800, GameOfferFilter.CONTINUE_PLAYING.id
                )
            // A null data payload counts as not found rather than as an error.
            resource.data?.any { it.id == offer.id } ?: false
        }

        val recentlyViewedDeferred = async {
            val resource =
                repository.getGameOffers(
                    token, 1, 100, 800, GameOfferFilter.RECENTLY_VIEWED.id
                )
            resource.data?.any { it.id == offer.id } ?: false
        }

        val results = awaitAll(continuePlayingDeferred, recentlyViewedDeferred)
        // awaitAll keeps argument order, so the first value is continue-playing membership.
        val (continuePlaying, recentlyViewed) = results

        // Branch order sets priority: an offer found in both lists gets the CONTINUE_PLAYING id.
        when {
            continuePlaying -> GameOfferFilter.CONTINUE_PLAYING.id
            recentlyViewed -> GameOfferFilter.RECENTLY_VIEWED.id
            else -> GameOfferFilter.ALL_GAMES.id
        }
    }
}
