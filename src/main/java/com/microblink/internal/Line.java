/*
 * Growable buffer of string fields with a separate line counter. add doubles the array when full,
 * fields returns a copy trimmed to the count added, and clear resets that count and sets lines to
 * 1 while keeping the array.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class Line {

    private int linePosition, lines;
    private String[] fields;

    public int lines() {
        return lines;
    }

    public void lines(final int lines) {
        this.lines = lines;
    }

    public Line(final int length) {
        fields = new String[length];
    }

    public void add(@NonNull final String field) {
        if (linePosition == fields.length) {
            fields = Arrays.copyOf(fields, fields.length * 2);
        }
        fields[linePosition++] = field;
    }

    public Line clear() {
        linePosition = 0;
        lines = 1;
        return this;
    }

    public String[] fields() {
        return Arrays.copyOf(fields, linePosition);
    }
}
