/*
 * Room DAO for the push_alert table of PushAlertBean. Alerts are filtered by member_id, and
 * updateMemberId reassigns rows whose member_id is 0. insert runs blocking, while the other
 * methods are Kotlin suspend functions.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface PushAlertDao {

    /**
     * Blocking insert; an alert that conflicts with a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(@NotNull PushAlertBean pushAlert);


    /**
     * Only rows whose member_id is 0 receive the given id; rows already tied to a member keep
     * their value.
     */
    @Nullable
    @Query("UPDATE push_alert SET member_id = :memberId WHERE member_id = 0")
    Object updateMemberId(@Nullable String memberId, @NotNull Continuation<? super Unit> $completion);

    /**
     * Returns the member's alerts newest first, ordered by the date column.
     */
    @Nullable
    @Query("SELECT * FROM push_alert WHERE member_id = :memberId ORDER BY date DESC ")
    Object getAllPushAlerts(@Nullable String memberId, @NotNull Continuation<? super List<PushAlertBean>> $completion);

    @Nullable
    @Query("DELETE FROM push_alert")
    Object deleteAllPush(@NotNull Continuation<? super Unit> $completion);

    /**
     * Deletes the single alert whose row_id matches; an unknown id deletes nothing.
     */
    @Nullable
    @Query("DELETE FROM push_alert WHERE row_id = :id")
    Object deleteSinglePush(int id, @NotNull Continuation<? super Unit> $completion);

}
