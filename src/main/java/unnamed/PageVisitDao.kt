package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `page_visit_tracker` table. Nothing in the app queries it through the core
 * database yet, so it declares no queries.
 */
@Dao
interface PageVisitDao

/**
 * What Room generates for [PageVisitDao]: bound to its database, with no statements to prepare.
 */
class PageVisitDaoImpl(private val __db: RoomDatabase) : PageVisitDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
