package unnamed

import androidx.room.Dao

/**
 * Room DAO of the app database's `game_offers_rank` table. Nothing queries it yet, so it declares
 * no queries.
 */
@Dao
interface GameOffersRankingDao
