/*
 * Turns raw text into a request made of word tokens. Each line is split on single spaces and
 * followed by a "\n" token, so "A B\nC" gives A, B, \n, C, \n.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.internal.Mapper;
import com.microblink.internal.services.RawTextRetailerIdentificationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.annotation.Nullable;

public final class RawTextRetailerRequestMapper
        implements Mapper<RawTextRetailerIdentificationRequest, String> {
    @Nullable
    @Override
    public RawTextRetailerIdentificationRequest transform(@NonNull final String rawText) {
        final String[] lines = rawText.split("\n");
        final List<String> words = new ArrayList<>();

        for (String line : lines) {
            final String[] splits = line.split(" ");
            // String.split drops trailing empty strings. A line of only spaces therefore yields no
            // words, just the "\n" token, and blank lines at the end of the text vanish. Double
            // spaces yield empty tokens.
            if (splits.length > 0) {
                final List<String> out = Arrays.asList(splits);
                words.addAll(out);
            }
            words.add("\n");
        }

        return new RawTextRetailerIdentificationRequest(words);
    }
}
