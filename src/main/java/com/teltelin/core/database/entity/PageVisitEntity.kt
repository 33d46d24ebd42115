package com.teltelin.core.database.entity

import androidx.room.Entity

/**
 * How often a page (with its extra, such as an id) was visited, in `page_visit_tracker`.
 */
@Entity(tableName = "page_visit_tracker", primaryKeys = ["pageName", "extra"])
data class PageVisitEntity(
    var pageName: String = "",
    var extra: String = "",
    var visitCount: Int = 0,
)
