package unnamed

import com.teltelin.swagbucksmobile.model.storage.PageVisitRecord
import com.teltelin.swagbucksmobile.model.storage.PageVisitTrackerDao
import javax.inject.Inject

/** Counts one more visit of a page; the DAO stores the new total, not an increment. */
class IncreasePageVisitCountUseCase @Inject constructor(private val pageVisitTrackerDao: PageVisitTrackerDao) {

    suspend operator fun invoke(pageName: String, extra: String) {
        val count = pageVisitTrackerDao.getPageVisitCount(pageName, extra)
        pageVisitTrackerDao.insert(PageVisitRecord(pageName, extra, count + 1))
    }
}
