package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `game_offers_rank` table. Nothing in the app queries it through the core
 * database yet, so it declares no queries.
 */
@Dao
interface GameOffersRankDao

/**
 * What Room generates for [GameOffersRankDao]: bound to its database, with no statements to prepare.
 */
class GameOffersRankDaoImpl(private val __db: RoomDatabase) : GameOffersRankDao {
    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
