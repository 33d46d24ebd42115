package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `swag_up` table. Nothing in the app queries it through the core
 * database yet, so it declares no queries.
 */
@Dao
interface SwagUpDao

/**
 * What Room generates for [SwagUpDao]: bound to its database, with no statements to prepare.
 */
class SwagUpDaoImpl(private val __db: RoomDatabase) : SwagUpDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
