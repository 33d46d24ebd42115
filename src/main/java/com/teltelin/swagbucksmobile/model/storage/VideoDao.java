/*
 * Room DAO for the Video table, marked deprecated. Lists are read as LiveData by category or
 * favourite flag, so observers get new data when the table changes. The favourite flag is set per
 * guid or reset for every row. Most calls run blocking; only deleteAllVideoData is a Kotlin
 * suspend function.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.teltelin.swagbucksmobile.model.repository.model.Video;

import java.util.List;

import kotlin.Deprecated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated(message = "The feature is deprecated")
@Dao
public interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull Video video);

    @Update
    void update(@NotNull Video video);

    @NotNull
    @Query("SELECT * FROM Video WHERE category = :category")
    LiveData<List<Video>> retrieve(@Nullable String category);

    /**
     * Returns the number of rows changed, so 0 means no video has that guid.
     */
    @Query("UPDATE Video SET isFavorite = :isFavorite WHERE guid = :guid")
    int updateVideoFav(@Nullable String guid, boolean isFavorite);

    /**
     * Clears the favourite flag on every row and returns how many rows it changed.
     */
    @Query("UPDATE Video SET isFavorite = 0")
    int resetFavVideo();

    @Nullable
    @Query("SELECT * FROM Video WHERE isFavorite=1")
    LiveData<List<Video>> retriveFavVideos();

    /**
     * Blocking delete of every video in one category.
     */
    @Query("DELETE FROM Video WHERE category = :category")
    void deleteVideos(@Nullable String category);

    @Nullable
    @Query("DELETE FROM Video")
    Object deleteAllVideoData(@NotNull Continuation<? super Unit> $completion);

    /**
     * Blocking lookup by link; it returns null when no video has that link.
     */
    @Nullable
    @Query("SELECT * FROM Video WHERE link = :link")
    Video getVideo(@Nullable String link);
}
