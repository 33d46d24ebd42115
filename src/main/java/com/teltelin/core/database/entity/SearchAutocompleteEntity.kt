package com.teltelin.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search keyword the member typed, kept in `Search_autocomplete_table` for suggestions.
 */
@Entity(tableName = "Search_autocomplete_table")
data class SearchAutocompleteEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    var rowId: Int = 0,
    var keyword: String? = null,
    @ColumnInfo(name = "create_time")
    var createTime: Long = System.currentTimeMillis(),
)
