package com.teltelin.swagbucksmobile.model.storage

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import unnamed.TopDealsData

/**
 * Deletes by `id` only. Bind index 1 matches the single placeholder in the query.
 */
internal class TopDealsDeleteAdapter : EntityDeletionOrUpdateAdapter<TopDealsData>() {
    protected override fun createQuery(): String = "DELETE FROM `top_deals` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TopDealsData) {
        statement.bindLong(1, entity.id.toLong())
    }
}
