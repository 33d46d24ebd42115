package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `Search_autocomplete_table` table. Nothing in the app queries it through the core
 * database yet, so it declares no queries.
 */
@Dao
interface SearchAutocompleteDao

/**
 * What Room generates for [SearchAutocompleteDao]: bound to its database, with no statements to prepare.
 */
class SearchAutocompleteDaoImpl(private val __db: RoomDatabase) : SearchAutocompleteDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
