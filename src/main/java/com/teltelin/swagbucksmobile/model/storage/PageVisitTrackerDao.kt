/*
 * Declares the page visit count queries, keyed by page name plus extra. Insert replaces an
 * existing row that has the same key.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PageVisitTrackerDao {
    /**
     * Reads the stored count for one page name and extra pair.
     */
    @Query("SELECT visitCount FROM page_visit_tracker WHERE pageName=:pageName AND extra=:extra")
    suspend fun getPageVisitCount(pageName: String, extra: String = ""): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pageVisitTracker: PageVisitRecord)

    /** Clears all tracked page visits. */
    @Query("DELETE FROM page_visit_tracker")
    suspend fun deleteAllPageVisits()
}
