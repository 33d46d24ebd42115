package com.microblink.internal;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files from the oldest to the newest, by when they were last written.
 */
public final class TimeStampComparator implements Comparator<File> {

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
