/*
 * Room DAO for the Channel table, marked deprecated, where every lookup is narrowed by device_id
 * so channels stored for different devices stay apart. insert, update and retrieveByName run
 * blocking, deleteAll is a Kotlin suspend function, and retrieve returns LiveData that Room
 * refreshes whenever the table changes.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teltelin.swagbucksmobile.model.repository.model.Channel;

import java.util.List;

import kotlin.Deprecated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(message = "The feature is deprecated")
@Dao
public interface ChannelDao {

    /**
     * With REPLACE, a new row that conflicts with an existing one overwrites it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull Channel channel);

    /**
     * Only rows matching both the title and the device id are changed; when nothing matches, no
     * row is touched.
     */
    @Query("UPDATE Channel SET videos_updated_at = :timestamp WHERE title = :channelName AND device_id = :deviceId")
    void update(long timestamp, @NotNull String channelName, @NotNull String deviceId);

    /**
     * LIMIT 1 returns only the first matching row, even if several share the title and device id.
     */
    @NotNull
    @Query("SELECT * FROM Channel WHERE title = :channelName AND device_id = :deviceId LIMIT 1")
    Channel retrieveByName(@Nullable String channelName, @NotNull String deviceId);

    /**
     * The Continuation parameter makes this a Kotlin suspend function; it removes every row for
     * all devices.
     */
    @Nullable
    @Query("DELETE FROM Channel")
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);

    @NotNull
    @Query("SELECT * FROM Channel WHERE device_id = :deviceId")
    LiveData<List<Channel>> retrieve(@NotNull String deviceId);

}
