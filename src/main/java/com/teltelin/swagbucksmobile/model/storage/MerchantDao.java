/*
 * Room DAO for the merchant_access table of MerchantData, where every method is a Kotlin suspend
 * function, shown here as a Continuation parameter and an Object result. The isRecommended,
 * isPopular, isFeatured and isFav flag columns pick out subsets for the lists the queries read.
 * Other queries update rows in place through merchant_id: a no or yes status with its time, or the
 * favourite flag. Whole-table and per-flag deletes clear the stored data.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MerchantDao {
    /**
     * The whole list is inserted in one call; any row that conflicts with a stored one replaces
     * it.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertMerchant(@NotNull List<MerchantData> merchant, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    @Query("SELECT * FROM merchant_access")
    Object getAllMerchants(@NotNull Continuation<? super List<MerchantData>> $completion);

    /**
     * The flag columns are stored as 1 or 0, so comparing with 1 selects the merchants whose flag
     * is set.
     */
    @Nullable
    @Query("SELECT * FROM merchant_access WHERE isRecommended = 1")
    Object getRecommendedMerchants(@NotNull Continuation<? super List<MerchantData>> $completion);

    @Nullable
    @Query("SELECT * FROM merchant_access WHERE isPopular = 1")
    Object getPopularMerchants(@NotNull Continuation<? super List<MerchantData>> $completion);

    @Nullable
    @Query("SELECT * FROM merchant_access WHERE isFeatured = 1")
    Object getFeaturedMerchants(@NotNull Continuation<? super List<MerchantData>> $completion);

    @Nullable
    @Query("SELECT * FROM merchant_access WHERE isFav = 1")
    Object getFavMerchants(@NotNull Continuation<? super List<MerchantData>> $completion);

    /**
     * Looks a merchant up by source_url; if several rows share that url, only one is returned.
     */
    @Nullable
    @Query("SELECT * FROM merchant_access WHERE source_url = :url")
    Object getMerchantInfo(@Nullable String url, @NotNull Continuation<? super MerchantData> $completion);

    @Nullable
    @Query("SELECT * FROM merchant_access WHERE merchant_id = :merchantId")
    Object getMerchantInfoById(@Nullable String merchantId, @NotNull Continuation<? super MerchantData> $completion);

    /**
     * Empties the table for every merchant, whatever its flags.
     */
    @Nullable
    @Query("DELETE FROM merchant_access")
    Object deleteData(@NotNull Continuation<? super Unit> $completion);

    /**
     * Removes only the favourite rows and leaves the others in place.
     */
    @Nullable
    @Query("DELETE FROM merchant_access WHERE isFav = 1")
    Object deleteFavMerchants(@NotNull Continuation<? super Unit> $completion);

    @Nullable
    @Query("DELETE FROM merchant_access WHERE isFeatured = 1")
    Object deleteFeaturedMerchants(@NotNull Continuation<? super Unit> $completion);

    /**
     * Writes the no_thanks status and its time together for one merchant_id; the yes_thanks and
     * yes_time columns are left unchanged.
     */
    @Nullable
    @Query("UPDATE merchant_access SET no_thanks = :status, no_thanks_time = :time WHERE merchant_id = :id")
    Object updateMerchantNo(@Nullable String id, @Nullable String status, long time, @NotNull Continuation<? super Unit> $completion);

    /**
     * Counterpart of updateMerchantNo for the yes_thanks and yes_time columns.
     */
    @Nullable
    @Query("UPDATE merchant_access SET yes_thanks = :status, yes_time = :time WHERE merchant_id = :id")
    Object updateMerchantYes(@Nullable String id, @Nullable String status, long time, @NotNull Continuation<? super Unit> $completion);

    /**
     * Room binds the boolean as 1 or 0, which matches the isFav = 1 checks in the queries above.
     */
    @Nullable
    @Query("UPDATE merchant_access SET isFav = :isFav WHERE merchant_id = :merchantId")
    Object updateFavMerchant(@Nullable String merchantId, boolean isFav, @NotNull Continuation<? super Unit> $completion);

    /**
     * Returns the row count rather than a boolean: 0 means the table is empty, and three stored
     * merchants give 3.
     */
    @Nullable
    @Query("SELECT count(*) FROM merchant_access")
    Object isTableEmpty(@NotNull Continuation<? super Integer> $completion);
}
