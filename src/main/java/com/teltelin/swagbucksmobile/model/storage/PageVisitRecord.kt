package com.teltelin.swagbucksmobile.model.storage

import androidx.room.Entity

/**
 * Counts how many times a page has been visited.
 *
 * [extra] tells apart entries that share the same [pageName]; it defaults to empty
 * so that the composite primary key stays valid.
 */
@Entity(tableName = "page_visit_tracker", primaryKeys = ["pageName", "extra"])
data class PageVisitRecord(
    val pageName: String,
    val extra: String = "",
    val visitCount: Int
)
