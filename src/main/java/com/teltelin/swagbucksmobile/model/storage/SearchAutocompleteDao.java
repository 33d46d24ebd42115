/*
 * Room DAO for Search_autocomplete_table, which stores past search keywords. All methods are
 * Kotlin suspend functions: insert stores a keyword, getAllKeywords and isKeywordExist read them
 * back, and the delete method clears the table.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SearchAutocompleteDao {
    /**
     * A keyword row that conflicts with a stored one replaces it.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(@NotNull SearchAutocompleteBean searchAutocompleteBean, @NotNull Continuation<? super Unit> $completion);

    /**
     * Returns only the keyword column, not whole beans.
     */
    @Nullable
    @Query("SELECT keyword FROM Search_autocomplete_table")
    Object getAllKeywords(@NotNull Continuation<? super List<String>> $completion);

    /**
     * Returns how many rows match the keyword exactly; 0 means it is absent and any higher number
     * means it is already stored.
     */
    @Nullable
    @Query("SELECT count(keyword) FROM Search_autocomplete_table WHERE keyword =:mkeyword")
    Object isKeywordExist(@Nullable String mkeyword, @NotNull Continuation<? super Integer> $completion);

    @Nullable
    @Query("DELETE FROM Search_autocomplete_table")
    Object deleteSearchAutoCompleteTable(@NotNull Continuation<? super Unit> $completion);

}
