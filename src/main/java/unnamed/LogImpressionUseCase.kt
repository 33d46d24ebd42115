package unnamed

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The offers' impression call as the view models inject it: [trackImpression] (a POST of an
 * empty form to the offer's impression URL), off the main thread.
 */
class LogImpressionUseCase @Inject constructor() {
    suspend operator fun invoke(impressionUrl: String) = execute(impressionUrl)

    suspend fun execute(impressionUrl: String) = withContext(Dispatchers.IO) { trackImpression(impressionUrl) }
}
