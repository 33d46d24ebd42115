package com.teltelin.swagbucksmobile.model.repository

import com.teltelin.swagbucksmobile.model.storage.PageVisitTrackerDao
import javax.inject.Inject

/**
 * How often a page was visited, from the page_visit_tracker table; 0 for a page with no record.
 */
class PageVisitRepository @Inject constructor(
    private val pageVisitTrackerDao: PageVisitTrackerDao,
) {
    suspend fun getVisitCount(pageName: String, extra: String): Int =
        pageVisitTrackerDao.getPageVisitCount(pageName, extra)
}
