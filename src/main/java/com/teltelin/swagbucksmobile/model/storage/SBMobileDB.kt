/*
 * Defines the Room migration from schema version 20 to 21, which only creates the
 * page_visit_tracker table keyed on the (pageName, extra) pair.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Without IF NOT EXISTS this fails if the table already exists, and the columns must match
        // what Room expects at version 21.
        db.execSQL(
            "CREATE TABLE `page_visit_tracker` (" +
                "`pageName` TEXT NOT NULL, " +
                "`extra` TEXT NOT NULL, " +
                "`visitCount` INTEGER NOT NULL, " +
                "PRIMARY KEY(`pageName`, `extra`))"
        )
    }
}
