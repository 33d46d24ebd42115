package com.microblink.internal;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads comma separated text (fields may be quoted with '"', a doubled quote inside a quoted field
 * stands for one quote). When the text has a header, its first row names the fields of every
 * later row.
 */
public final class CsvReader {

    private boolean containsHeader;

    public void containsHeader(boolean containsHeader) {
        this.containsHeader = containsHeader;
    }

    @NonNull
    public CsvParser parse(@NonNull InputStream stream, @NonNull Charset charset) {
        return new CsvParser(new BufferedReader(new InputStreamReader(stream, charset)), containsHeader);
    }
}
