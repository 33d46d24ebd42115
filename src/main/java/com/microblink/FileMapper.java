/*
 * Filters an array of files, keeping the non-null ones for which IOUtils.contains holds for the
 * pattern. The pattern is fixed at construction, and a null or empty pattern keeps every non-null
 * file.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.Timberland;
import com.microblink.core.internal.IOUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

final class FileMapper implements Mapper<List<File>, File[]> {

    private static final String TAG = "FileMapper";
    private final String pattern;

    @Override
    @Nullable
    public List<File> transform(@NonNull File[] from) {
        if (from.length > 0) {
            try {
                List<File> filteredFiles = new ArrayList<>();
                for (File file : from) {
                    if (file != null) {
                        if (StringUtils.isNullOrEmpty(pattern) || IOUtils.contains(file, pattern)) {
                            filteredFiles.add(file);
                        }
                    }
                }
                return filteredFiles;
            } catch (Exception e) {
                Timberland.e(e);
                return null;
            }
        }
        return null;
    }

    public FileMapper(@Nullable String pattern) {
        this.pattern = pattern;
    }
}
