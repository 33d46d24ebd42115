package unnamed

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * What Room generates for [GameOffersRankingDao]: bound to its database, with no statements to
 * prepare.
 */
@Suppress("ktlint:standard:filename")
public class GameOffersRankingDao_Impl(
    private val __db: RoomDatabase,
) : GameOffersRankingDao {
    public companion object {
        public fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
