package com.teltelin.swagbucksmobile.model.repository.model;

import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@StabilityInferred(parameters = 0)
@Entity(tableName = "Search_autocomplete_table")
public final class SearchAutocompleteBean {
    public static final int $stable = 8;

    /**
     * create_time is a long, and no unit is fixed here.
     */
    private long create_time;

    @Nullable
    private String keyword;

    /**
     * With autoGenerate, Room treats 0 as unset on insert and assigns a new ID, so a new row
     * should keep row_id at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int row_id;

    public final long getCreate_time() {
        return this.create_time;
    }

    @Nullable
    public final String getKeyword() {
        return this.keyword;
    }

    public final int getRow_id() {
        return this.row_id;
    }

    public final void setCreate_time(long createTime) {
        this.create_time = createTime;
    }

    public final void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
    }

    public final void setRow_id(int rowId) {
        this.row_id = rowId;
    }
}
