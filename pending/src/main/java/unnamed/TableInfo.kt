package unnamed

import androidx.annotation.RestrictTo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the name, columns and options of a table.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
class TableInfo(
    @JvmField @ValueFieldAnnotation val name: String,
    @JvmField @ValueFieldAnnotation val columns: Set<String>,
    @JvmField @ValueFieldAnnotation val options: Set<String>,
) {
    /**
     * Used when only the CREATE statement is at hand. Options are parsed from that SQL instead of
     * read from a connection.
     */
    internal constructor(
        name: String,
        columns: Set<String>,
        createSql: String,
    ) : this(name, columns, parseOptions(createSql))

    /**
     * Equality, hashing and toString all go through the shared table helper functions.
     */
    override fun equals(other: Any?): Boolean {
        return tableEquals(other)
    }

    override fun hashCode(): Int {
        return tableHashCode()
    }

    override fun toString(): String {
        return tableToString()
    }

    companion object {
        /**
         * Creates a TableInfo from the given [SQLiteConnection] and table name.
         *
         * @param connection The connection to the database.
         * @param tableName The table name in the database to create the information for.
         * @return A [TableInfo] containing the columns and options of the table as it
         * currently is in the database.
         */
        @ExperimentalMarker
        @JvmStatic
        fun fromConnection(connection: SQLiteConnection, tableName: String): TableInfo {
            // Columns and options are both read from the live connection, so the result matches
            // the table as it is now.
            val columns: Set<String> = readColumns(connection, tableName)
            val options: Set<String> = readOptions(connection, tableName)
            return TableInfo(name = tableName, columns = columns, options = options)
        }

        /**
         * Creates a TableInfo from the given SupportSQLiteDatabase and table name.
         *
         * @param database The database to read the information from.
         * @param tableName The table name in the database to create the information for.
         * @return A TableInfo containing the columns and options of the table as it
         * currently is in the database.
         */
        @ExperimentalMarker
        @JvmStatic
        public fun fromDatabase(database: SupportSQLiteDatabase, tableName: String): TableInfo {
            // Wrapping the database as a connection lets both factories share one reading path.
            return fromConnection(SupportSQLiteConnection(database), tableName)
        }
    }
}
