package com.microblink.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * One row of a CSV text; its fields are read by position or by the header's name.
 */
public final class CsvRow {

    @NonNull
    private final List<String> fields;

    @Nullable
    private final Map<String, Integer> header;

    CsvRow(@NonNull List<String> fields, @Nullable Map<String, Integer> header) {
        this.fields = fields;
        this.header = header;
    }

    public int fieldCount() {
        return fields.size();
    }

    @NonNull
    public String field(int index) {
        return fields.get(index);
    }

    /**
     * @return the field under the header's name, or null when the header has no such name or the
     * row is shorter than the header.
     */
    @Nullable
    public String field(@NonNull String name) {
        if (header == null) {
            throw new IllegalStateException("No header");
        }
        Integer index = header.get(name);
        return index != null && index < fields.size() ? fields.get(index) : null;
    }
}
