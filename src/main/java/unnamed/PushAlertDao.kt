package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `push_alert` table. Nothing in the app queries it through the core
 * database yet, so it declares no queries.
 */
@Dao
interface PushAlertDao

/**
 * What Room generates for [PushAlertDao]: bound to its database, with no statements to prepare.
 */
class PushAlertDaoImpl(private val __db: RoomDatabase) : PushAlertDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
