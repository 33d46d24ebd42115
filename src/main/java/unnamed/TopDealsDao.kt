package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `top_deals` table. Nothing in the app queries it through the core
 * database yet, so it declares no queries.
 */
@Dao
interface TopDealsDao

/**
 * What Room generates for [TopDealsDao]: bound to its database, with no statements to prepare.
 */
class TopDealsDaoImpl(private val __db: RoomDatabase) : TopDealsDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
