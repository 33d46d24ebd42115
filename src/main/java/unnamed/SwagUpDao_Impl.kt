package unnamed

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * What Room generates for [SwagUpDao] in the app database (SBMobileDB_Impl builds it): bound to its
 * database, with no statements to prepare.
 */
@Suppress("ktlint:standard:filename")
public class SwagUpDao_Impl(
    private val __db: RoomDatabase,
) : SwagUpDao {
    public companion object {
        public fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
