/*
 * Room migration from 11 to 12 that adds a non-null integer out_of_quota_policy column to
 * workspec, with existing rows defaulting to 0.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object OutOfQuotaPolicyMigration : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0"
        )
    }
}
