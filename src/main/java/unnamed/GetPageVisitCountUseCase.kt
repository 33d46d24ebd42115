/*
 * Injectable use case that returns how many visits the repository records for a page name and
 * type, passing the call straight through.
 */
package unnamed

import com.teltelin.swagbucksmobile.model.repository.PageVisitRepository
import javax.inject.Inject

class GetPageVisitCountUseCase @Inject constructor(private val pageVisitRepository: PageVisitRepository) {

    suspend fun countVisits(pageName: String, pageType: String): Int {
        return pageVisitRepository.getVisitCount(pageName, pageType)
    }
}
