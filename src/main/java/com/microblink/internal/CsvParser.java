package com.microblink.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out the rows of a CSV text one at a time; the header row, when there is one, is read first
 * and not returned.
 */
public final class CsvParser implements Closeable {

    @NonNull
    private final Reader reader;

    private final boolean containsHeader;

    @Nullable
    private Map<String, Integer> header;

    private boolean ended;

    CsvParser(@NonNull Reader reader, boolean containsHeader) {
        this.reader = reader;
        this.containsHeader = containsHeader;
    }

    /**
     * @return the next row, or null at the end of the text. Empty lines are skipped.
     */
    @Nullable
    public CsvRow nextRow() throws IOException {
        if (containsHeader && header == null) {
            List<String> names = readFields();
            if (names == null) {
                return null;
            }
            header = new HashMap<>();
            for (int i = 0; i < names.size(); i++) {
                header.put(names.get(i), i);
            }
        }
        List<String> fields = readFields();
        return fields != null ? new CsvRow(fields, header) : null;
    }

    @Nullable
    private List<String> readFields() throws IOException {
        while (!ended) {
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean quoted = false;
            boolean any = false;
            int c;
            while (true) {
                c = reader.read();
                if (c == -1) {
                    ended = true;
                    break;
                }
                any = true;
                if (quoted) {
                    if (c == '"') {
                        reader.mark(1);
                        int next = reader.read();
                        if (next == '"') {
                            field.append('"');
                        } else {
                            quoted = false;
                            if (next != -1) {
                                reader.reset();
                            }
                        }
                    } else {
                        field.append((char) c);
                    }
                } else if (c == '"') {
                    quoted = true;
                } else if (c == ',') {
                    fields.add(field.toString());
                    field.setLength(0);
                } else if (c == '\n') {
                    break;
                } else if (c != '\r') {
                    field.append((char) c);
                }
            }
            if (!any) {
                return null;
            }
            fields.add(field.toString());
            if (fields.size() == 1 && fields.get(0).isEmpty()) {
                continue;
            }
            return fields;
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
