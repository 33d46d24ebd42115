/*
 * Deletes one `top_deals` row whose id column equals the record's id, which is bound as a Long at
 * the statement's only parameter.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import unnamed.TopDealsShoppingResult as TopDealsData

internal class TopDealsDeleteAdapter : EntityDeleteOrUpdateAdapter<TopDealsData>() {
    protected override fun createQuery(): String = "DELETE FROM `top_deals` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: TopDealsData) {
        statement.bindLong(1, entity.id.toLong())
    }
}
