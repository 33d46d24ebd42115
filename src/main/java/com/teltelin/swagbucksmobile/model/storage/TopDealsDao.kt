/*
 * Declares the Room DAO for the top_deals table. Room generates the SQL from the annotations: it
 * reads all rows, upserts a single TopDealsShoppingResult, and deletes a row by its primary key.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import unnamed.TopDealsShoppingResult

@Dao
interface TopDealsDao {
    @Query("SELECT * FROM top_deals")
    suspend fun getTopDealsResults(): List<TopDealsShoppingResult>

    // 1 = replace the existing row on conflict
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateResponse(topDealsShoppingResult: TopDealsShoppingResult)

    @Delete(entity = TopDealsShoppingResult::class)
    suspend fun deleteData(
        topDealsShoppingResult: TopDealsShoppingResult = TopDealsShoppingResult(0)
    )
}
